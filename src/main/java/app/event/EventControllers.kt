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

    /** The same profile-result registrations, as the profile edit screen reaches them. */
    fun profileCallbacks() = events.callbackDispatcher

    /** Dashboard view events, registered with the handler they are delivered on. */
    fun viewCallbacks() = events.viewDispatcher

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

    /** The tooltip player the screens queue their tooltips on. */
    fun getTooltipController(): app.api3.Player2 = events.getPlayer()

    /** Whether a promo code is being applied; one state for all bonus screens. */
    fun getPromoController(): controller.PromoStateController = controller.PromoStateController.shared

    /** Bonus-screen requests; their results reach the screens through the dashboard callbacks. */
    fun getBonusController() = BonusController(
        org.koin.java.KoinJavaComponent.get(ServiceLocator::class.java).getUserProfileService())

    class BonusController(private val service: app.api.AccountService) {
        /** Loads the bonus screen; the result arrives as onBonusScreenLoaded. */
        fun fetchBonusData(): io.reactivex.disposables.Disposable = service.getBonusScreenData()

        /** Redeems [code]; the result arrives as onTransactionLoaded. */
        fun applyPromoCode(code: String): io.reactivex.disposables.Disposable = service.redeemCode(code)
    }
}
