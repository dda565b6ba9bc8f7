package analytics

/** Analytics events of the family plan order summary screen, sent through the app's event log. */
class OrderSummaryPresenter {

    /** The summary screen is bound and shown. */
    fun onViewReady() {
        Tracker.trackEvent("familyPlanOrderSummary", "Family Plan", "Order Summary Viewed", null, 0)
    }

    /** A tap on [action] in [screen] of the order flow. */
    fun trackEvent(action: String, screen: String) {
        Tracker.trackEvent("familyPlanOrderSummary", "Family Plan", action, screen, 0)
    }
}
