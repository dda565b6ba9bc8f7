package analytics

/**
 * Holder of the analytics trackers Java callers read; each tracker's [Tracker.common] is the event
 * object its events go through.
 */
object AnalyticsManager {

    class Tracker(@JvmField val common: Any)

    @JvmField val ReferralEvents = Tracker(analytics.ReferralEvents)
}
