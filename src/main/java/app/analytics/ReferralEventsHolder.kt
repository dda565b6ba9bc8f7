package app.analytics

import app.util2.DashboardUtils

/**
 * Analytics events of app-wide prompts that no single screen owns; Java callers reach them through
 * [ReferralEvents].
 */
class ReferralEventsHolder {

    /** The update prompt was answered: [accepted] tells whether the user went to the store, [version] is the version offered. */
    fun trackUpdate(accepted: Boolean, version: String?) =
        DashboardUtils.logEvent("appUpdate", "Update", if (accepted) "Update Now" else "Later", version, null)

    companion object {
        @JvmField
        val ReferralEvents = ReferralEventsHolder()
    }
}
