package com.alsabex.selfcare.di

import app.api.AccountService
import app.api3.AccountApi
import app.api3.Dispatcher
import app.api3.Player2
import app.api3.SessionInfo
import app.component.AppComponent
import app.dashboard.callback2.DashboardCallbacks
import app.event.ServiceLocator
import app.events.AvatarController
import app.events.AvatarLoader
import app.payment.prefs.IdentityPreferences
import appcontext.AppContextHolder
import com.alsabex.selfcare.AmApplication
import dispatch.EventDispatcher
import events.InternalEventController
import org.koin.java.KoinJavaComponent
import preferences.AccountPreferences

/**
 * The app's services as the older screens reach them from the Application (getComponent(),
 * appComponent(), getCoreController()...). Every branch leads to [AppModules]; the services
 * themselves come from Koin when asked for.
 */
class AppGraph {
    private val modules = AppModules()

    fun getDataManager() = modules
    fun dataManager() = modules
    fun getDashboardModule() = modules
    fun getAccountModule() = modules
    val managers get() = modules
    fun getStorage() = modules
    fun getRepositories() = modules
    fun getRepository() = modules
    fun getDataComponent() = modules
    fun dataComponent() = modules
    fun getApiProvider() = modules
    fun dataLayer() = modules
    fun getDataLayer() = modules
    fun getNavigation() = modules
    fun getStateManager() = modules
    fun getDataSources() = modules
    fun getNetwork() = modules
    fun getNetworkComponent() = modules
    fun getControllerComponent() = modules

    /** The identity settings, which tell whether plan changes need the user's confirmation. */
    fun getPreferences() = IdentityPreferences(AppContextHolder.context)

    fun getEventController(): InternalEventController = KoinJavaComponent.get(InternalEventController::class.java)

    /** The notification and deactivation events of the dashboard host. */
    val eventHub: InternalEventController get() = getEventController()

    val session: SessionInfo get() = KoinJavaComponent.get(AppComponent::class.java).sessionInfo

    /** Syncs the dashboard's plan data (its balance) with the backend. */
    val dashboardSync get() = AmApplication.getInstance().getDataManagers().getPlanManager()
}

/**
 * The managers, repositories and stores behind [AppGraph]. Repositories and stores lead to the
 * account's cache; listeners of account events register on the internal event controller's
 * dispatcher.
 */
class AppModules {
    private val component: AppComponent get() = KoinJavaComponent.get(AppComponent::class.java)
    private val accountService: AccountService
        @JvmName("accountServiceRef") get() = KoinJavaComponent.get(ServiceLocator::class.java).getUserProfileService()

    fun getDataManager() = this
    fun getDashboardRepository() = this
    fun getRepositoryProvider() = this
    fun repository() = this
    fun getStore() = this

    fun getCache() = AppCache(component.accountApi)
    fun cache() = getCache()
    fun getProfileCache() = getCache()

    fun getAccountRepository() = AccountRepository(accountService, component.accountApi)
    fun getUserService() = getAccountRepository()
    fun account() = getAccountRepository()
    val accountManager get() = getAccountRepository()

    fun userProvider() = accountService
    fun getSettingsSync() = accountService
    fun getAccountService() = accountService

    fun getAccountApi(): AccountApi = component.accountApi

    /** The last balance told on the internal balance dispatcher. */
    fun getBalanceStore(): BalanceStore = BalanceStore.instance
    val authManager get() = AuthManager()

    /** Where screens add and remove their [DashboardCallbacks]. */
    fun getDashboardManager(): EventDispatcher<DashboardCallbacks> =
        KoinJavaComponent.get(InternalEventController::class.java).callbackDispatcher
    fun getBoostRepository() = getDashboardManager()
    fun customizeRepository() = getDashboardManager()
    fun getAccountController() = getDashboardManager()
    fun getDashboardListeners() = getDashboardManager()
    fun getCallbackManager() = this
    fun dataControllers() = this
    fun callbackControllers() = this
    fun responseCallbacks() = getDashboardManager()
    fun playerController() = getPollingTimer()
    fun promoCodeController() = promoCodes
    fun countryController() = controllers.CountryController(accountService)
    fun getDashboardCallbacks() = getDashboardManager()
    fun getApiLayer() = this
    fun getListenerLayer() = this
    fun getEventController(): InternalEventController = KoinJavaComponent.get(InternalEventController::class.java)

    fun getPreferences() = KoinJavaComponent.get(AccountPreferences::class.java)
    fun getUpgradeStatus() = getPreferences()

    fun getDispatcher(): Dispatcher = component.threadedDispatcher()
    val popupManager: Dispatcher get() = component.threadedDispatcher()

    /** The tooltip queue, stopped while a purchase dialog is up. */
    fun getPollingTimer(): Player2 = component.player

    /** The same queue, which shows queued requests such as notification banners one at a time. */
    val taskQueue: Player2 get() = component.player

    /**
     * Loads the avatar of the stored avatar id again, through the component's avatar loader; the
     * download runs on the io scheduler (the profile save calls this on the main thread).
     */
    fun getAvatarSource() = AvatarLoader {
        io.reactivex.schedulers.Schedulers.io().scheduleDirect { (component as? AvatarController)?.avatarLoader?.load() }
    }

    /** One promo code controller for the app, so its in-progress flag outlives the screen. */
    private val promoCodes by lazy { controllers.PromoCodeController(accountService) }

    /** The port-in flow's step store. */
    fun getPortInApi(): portin.PortInStateStore = KoinJavaComponent.get(portin.PortInStateStore::class.java)

    /** The stored notifications, which screens look through for ones about them. */
    fun getNotifications(): app.api3.NotificationStore = component.notificationStore()
}
