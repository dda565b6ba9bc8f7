package app.event

import android.os.Handler
import app.dashboard.callback2.DashboardCallbacks
import app.dashboard.callback2.DashboardView
import events.InternalEventController

/** The app's event hub as the card screens register on it: profile results and dashboard view events. */
class EventControllers(private val events: InternalEventController) {
    fun getProfileController() = ProfileController(events)

    fun getDashboardController() = DashboardController(events)

    /** Where screens add and remove their [DashboardCallbacks] (port-in status and the other loads). */
    fun getStore() = events.callbackDispatcher

    /** Profile load results ([DashboardCallbacks.onProfileLoaded] and the rest), delivered on a handler. */
    class ProfileController(private val events: InternalEventController) {
        fun addProfileListener(listener: DashboardCallbacks, handler: Handler?) =
            events.callbackDispatcher.addListener(listener, handler)

        fun removeProfileListener(listener: DashboardCallbacks) = events.callbackDispatcher.removeListener(listener)
    }

    /** Dashboard view events (tooltips, view changes). */
    class DashboardController(private val events: InternalEventController) {
        fun addDashboardListener(listener: DashboardView) = events.viewDispatcher.addListener(listener, null)

        fun removeDashboardListener(listener: DashboardView) = events.viewDispatcher.removeListener(listener)
    }
}
