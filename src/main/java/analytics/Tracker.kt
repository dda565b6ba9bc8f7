package analytics

import app.util2.DashboardUtils

/**
 * Analytics events of the settings screens, sent through the app's event log.
 */
object Tracker {

    @JvmStatic
    fun trackEvent(event: String, category: String?, action: String?, label: String?, value: Int) {
        DashboardUtils.logEvent(event, category, action, label, value)
    }
}
