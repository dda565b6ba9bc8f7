package app.tracking

import app.util2.DashboardUtils

/** Analytics event groups as Java click handlers reach them; each logs through [Events.analytics]. */
class EventRegistry {

    class Events(@JvmField val analytics: DashboardUtils.Companion)

    companion object {
        /** The referral and movie events. */
        @JvmField
        val ReferralEvents = Events(DashboardUtils)
    }
}
