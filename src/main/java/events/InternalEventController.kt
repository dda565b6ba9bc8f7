package events

import android.os.Handler
import app.dashboard.callback2.AvatarListener
import app.dashboard.callback2.BalanceListener
import app.dashboard.callback2.DashboardCallbacks
import app.dashboard.callback2.DashboardView
import app.dashboard.callback2.DataCallbacks
import app.dashboard.callback2.ItemListener
import app.dashboard.callback2.TickCallbacks
import app.tooltip.TooltipController
import dispatch.EventDispatcher

/**
 * The app's internal event hub: one dispatcher per callback interface. Senders call a
 * dispatcher's proxy; screens and components add themselves as its listeners.
 */
class InternalEventController {
    val callbackDispatcher = EventDispatcher(DashboardCallbacks::class.java)
    val viewDispatcher = EventDispatcher(DashboardView::class.java)
    val notificationDispatcher = EventDispatcher(ItemListener::class.java)
    val tickDispatcher = EventDispatcher(TickCallbacks::class.java)
    val dataDispatcher = EventDispatcher(DataCallbacks::class.java)
    val balanceDispatcher = EventDispatcher(BalanceListener::class.java)

    /** Pushed notifications and account deactivation, as the dashboard host listens to them. */
    val notificationCenter = notifications.NotificationCenter()
    val deactivationManager = notifications.DeactivationManager()

    /** Profile events; avatarListenerProxy tells the listening screens about avatar changes. */
    val profileEvents = ProfileEvents()

    /** Shows the queued card tooltips one after another, highest priority first. */
    val tooltipQueue = app.tooltip.TooltipQueue(Handler(android.os.Looper.getMainLooper()))

    fun getPlayer(): app.api3.Player2 = tooltipQueue

    class ProfileEvents {
        val avatarDispatcher = EventDispatcher(AvatarListener::class.java)
        val avatarListenerProxy: AvatarListener get() = avatarDispatcher.proxy
    }

    init {
        // Tooltip requests reach whichever screens listen on the view dispatcher.
        TooltipController.shared.holder.set(viewDispatcher.proxy)
    }

    /** Adds [listener] to every dispatcher whose interface it implements, called on [handler]. */
    fun register(listener: Any, handler: Handler) {
        for (dispatcher in listOf(callbackDispatcher, viewDispatcher, notificationDispatcher,
                tickDispatcher, dataDispatcher, balanceDispatcher, profileEvents.avatarDispatcher)) {
            dispatcher.addIfListening(listener, handler)
        }
    }
}
