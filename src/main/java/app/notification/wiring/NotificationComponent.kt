/*
 * Builds and wires the notification-side objects from the app's services and exposes them through
 * the AppComponent and AvatarController members. Three handlers are taken from HandlerFactory, and
 * each object is given the one it runs on. COMMON serves most of them, DOWNLOAD the settings
 * manager, profile source and tracker, and SYNC the notification store. Kotlin initializes
 * properties and the init block in declaration order, so objects registered in init must be
 * declared above it.
 */
package app.notification.wiring

import android.content.Context
import app.api.AccountService
import app.api3.AccountApi
import app.api3.Dispatcher
import app.api3.NotificationStore
import app.api3.Player2
import app.api3.ProfileRepository
import app.api3.SessionInfo
import app.api3.Tracker
import app.component.AppComponent
import events.InternalEventController
import app.dataupdate.ServiceGateway
import app.events.AvatarController
import app.events.AvatarLoader
import app.events.ProfileAvatarLoader
import app.eventbus.EventBus
import app.header.AppSettingsManager
import app.notification.CareNotificationController
import app.notification.ThreadedNotificationController
import app.notification.storage.NotificationRepository
import app.notification.storage.NotificationStoreImpl
import app.notification.storage.ProfileDataSource
import app.notification.storage.TrackerImpl
import app.toggle.BooleanToggle
import app.ui2.PlayerController
import app.ui2.PlayerHost
import com.alsabex.selfcare.core.controller.HandlerFactory
import com.alsabex.selfcare.data.model.notification.NotificationDatabase
import lockdown.LockdownManager
import lockdown.LockdownManagerProxy

class NotificationComponent(
    context: Context,
    accountService: AccountService,
    eventBus: EventBus,
    internalEvents: InternalEventController,
    toggle: BooleanToggle,
    database: NotificationDatabase
) : AppComponent, AvatarController {
    private val handler = HandlerFactory.getHandler(HandlerFactory.Type.COMMON)
    private val downloadThread = HandlerFactory.getHandler(HandlerFactory.Type.DOWNLOAD)
    private val syncHandler = HandlerFactory.getHandler(HandlerFactory.Type.SYNC)

    private val notificationRepository = NotificationRepository(context, database)

    override val avatarLoader: AvatarLoader = ProfileAvatarLoader(context)

    private val notifySettingsStorage = AppSettingsManager(context, this, internalEvents, accountService, downloadThread)

    /**
     * The lambda reads player only when called. player is assigned further down, so the bus must
     * not call it before construction finishes.
     */
    private val careNotificationController = CareNotificationController(
        context = context,
        eventBus = app.event.EventBus { player },
        appComponent = internalEvents,
        toggle = toggle
    )

    private val serviceGateway = ServiceGateway(
        context = context,
        transportManager = accountService,
        internalEventController = internalEvents
    )

    private val lockdownManager = LockdownManager(
        internalEventController = internalEvents
    )

    private val profileDataSource = ProfileDataSource(
        context = context,
        internalEvents = internalEvents
    )

    private val playerController = PlayerController()

    /**
     * Registration happens during construction, before store, tracker, dispatcher and the other
     * members below exist.
     */
    init {
        internalEvents.register(notifySettingsStorage, handler)
        eventBus.subscribe(notifySettingsStorage, handler)
        eventBus.subscribeSticky(notifySettingsStorage, handler)

        // serviceGateway and lockdownManager get one-time subscriptions, unlike the regular and
        // sticky ones given to the settings manager.
        eventBus.subscribeOnce(serviceGateway, handler)
        eventBus.subscribeOnce(lockdownManager, handler)

        internalEvents.apply {
            register(notifySettingsStorage, handler)
            // The profile source receives internal events on the download handler rather than the
            // common one.
            register(profileDataSource, downloadThread)
        }
    }

    private val store: NotificationStore = NotificationStoreImpl(
        handler = syncHandler,
        notificationRepository = notificationRepository
    )

    /**
     * The settings manager declared above also serves as the profile repository, so both share its
     * state.
     */
    override val profileRepository: ProfileRepository = notifySettingsStorage

    override val tracker: Tracker = TrackerImpl(
        handler = downloadThread,
        telcoDashboardSyncManager = profileDataSource
    )

    /**
     * Notifications reach the care controller through this wrapper, which is bound to the common
     * handler.
     */
    private val dispatcher: Dispatcher = ThreadedNotificationController(
        handler = handler,
        delegate = careNotificationController
    )

    override val accountApi: AccountApi = serviceGateway

    override val sessionInfo: SessionInfo = LockdownManagerProxy(
        handler = handler,
        manager = lockdownManager
    )

    override val player: Player2 = PlayerHost(
        handler = handler,
        notificationSettingsManager = playerController
    )

    /**
     * Each call returns the same store built at construction; threadedDispatcher likewise returns
     * one shared instance.
     */
    override fun notificationStore(): NotificationStore {
        return store
    }

    override fun threadedDispatcher(): Dispatcher {
        return dispatcher
    }
}
