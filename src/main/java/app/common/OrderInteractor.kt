package app.common

import app.util2.DashboardUtils

/** The profile's order actions; each is logged as an analytics event. */
class OrderInteractor {
    /** The user opened the page where an order is managed. */
    fun onManageOrder() = DashboardUtils.logEvent("manageOrder", "Profile", "Manage Order", null, null)
}
