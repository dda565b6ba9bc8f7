package analytics

import app.util2.DashboardUtils
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner

/**
 * Named analytics events the screens log (logout, boosts, rates, help articles and categories),
 * sent through the app's event log.
 */
object ReferralEvents {
    /** The tracker itself, as Java callers read it. */
    @JvmField val instance: ReferralEvents = this


    fun trackEvent(event: String, category: String, action: String) =
        DashboardUtils.logEvent(event, category, action, null, null)

    /** A referral screen event named by [event] alone (e.g. "Leaderboard Referral Viewed"). */
    fun track(event: String) = trackEvent(event, "Referral", event)

    fun logEvent(event: String, category: String, action: String, label: String?) =
        DashboardUtils.logEvent(event, category, action, label, null)

    /** A help article was opened. */
    fun logEvent(articleTitle: String?) = logEvent("faqArticleViewed", "FAQ", "FAQ Article Viewed", articleTitle)

    fun onBoostOpened(title: String?) = logEvent("boostOpened", "Boost", "Boost Opened", title)

    fun trackFAQCategoryClicked(name: String?) = logEvent("faqCategoryClicked", "FAQ", "FAQ Category Clicked", name)

    /** The same tap for the engagement tool. */
    fun trackFAQCategoryClickedForMoengage(name: String?) =
        ClevertapUtils.trackClick(Item.HelpCategoryClick, Owner.CX, mapOf("category" to name))
}
