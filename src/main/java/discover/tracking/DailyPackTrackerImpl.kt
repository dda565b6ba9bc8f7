/*
 * Reports daily pack interactions on two analytics paths: Instrumentation.track, with event names
 * resolved from string resources through the Context, and ClevertapUtils clicks or item views.
 * Most click events go through sendTrackingEvent, which marks each one as a click under the daily
 * pack view, while trackView sends a viewLoaded event with no parent. The article and movie hooks
 * use sendClick with literal event names instead of resources. GiveawayMeta.toMap supplies the
 * payload for open and unlock, and the giveaway's name and category go only to ClevertapUtils. No
 * state is kept beyond the Context.
 */
package discover.tracking

import android.content.Context
import app.instrumentation.Instrumentation
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner
import com.alsabex.selfcare.tw.R

class DailyPackTrackerImpl(private val context: Context) : DailyPackTracker {
    /**
     * Resolves tag to its string for the event name, passes null as the third argument, and lists
     * the daily pack view as the only parent. The data is passed through unchanged, so a null
     * payload is sent as null.
     */
    private fun sendTrackingEvent(tag: Int, category: ViewIdentifierType, data: Any?) {
        Instrumentation.track(
            context.getString(tag),
            category,
            null,
            UserAction.click,
            listOf(context.getString(R.string.view_daily_pack)),
            data
        )
    }

    override fun trackOpen(giveaway: DailyPackTracker.GiveawayMeta) {
        // The payload comes from GiveawayMeta.toMap, whose keys come from id, sectionName,
        // position, category and date. The name is not in it and reaches only the ClevertapUtils
        // call below.
        sendTrackingEvent(R.string.daily_pack_unlocked, ViewIdentifierType.giveAways, giveaway.toMap())
        ClevertapUtils.trackClick(
            Item.DiscoverDailyPackOpen,
            Owner.Ecosystem,
            mapOf(
                "Article Name" to giveaway.name,
                "Article Category" to giveaway.category
            )
        )
    }

    override fun trackClose() {
        sendTrackingEvent(R.string.daily_pack_close, ViewIdentifierType.giveAways, null)
    }

    override fun trackView() {
        // This string is used as the event name itself, not as a parent, so the event has no
        // parent list.
        val viewName = context.getString(R.string.view_daily_pack)
        Instrumentation.track(
            viewName,
            ViewIdentifierType.uuid,
            null,
            UserAction.viewLoaded,
            null,
        )

        // Reported as an item view with no properties, alongside the viewLoaded event above.
        ClevertapUtils.trackItemView(
            Item.DiscoverDailyPack,
            Owner.Ecosystem,
            null
        )
    }

    override fun trackUnlock(giveaway: DailyPackTracker.GiveawayMeta) {
        sendTrackingEvent(R.string.daily_pack_unlock_giveaway, ViewIdentifierType.giveAways, giveaway.toMap())

        ClevertapUtils.trackClick(
            Item.DiscoverDailyPackUnlock,
            Owner.Ecosystem,
            mapOf(
                "Article Name" to giveaway.name,
                "Article Category" to giveaway.category
            )
        )
    }

    override fun trackSeeAll(sectionName: String) {
        // The section name goes to both calls under different keys: "sectionName" here and
        // "Section Name" for ClevertapUtils.
        sendTrackingEvent(R.string.daily_pack_see_all_events, ViewIdentifierType.event, mapOf("sectionName" to sectionName))
        ClevertapUtils.trackClick(
            Item.DiscoverDailyPackSeeAll,
            Owner.Ecosystem,
            mapOf("Section Name" to sectionName)
        )
    }

    /**
     * Sent only to Instrumentation, with the caller's map passed on as is.
     */
    override fun trackEventTile(eventLegacyTags: Map<String, Any?>) {
        sendTrackingEvent(R.string.daily_pack_event_tile, ViewIdentifierType.event, eventLegacyTags)
    }

    override fun trackSeeAllEvents(eventLegacyTags: Map<String, Any?>) {
        sendTrackingEvent(R.string.daily_pack_see_all_events, ViewIdentifierType.event, eventLegacyTags)
        // Sent with no properties, so eventLegacyTags reaches only Instrumentation.
        ClevertapUtils.trackClick(
            Item.DiscoverDailyPackClick,
            Owner.Ecosystem
        )
    }

    override fun trackGiveawayLink() {
        sendTrackingEvent(R.string.daily_pack_giveaway_link, ViewIdentifierType.giveAways, null)
        ClevertapUtils.trackClick(
            Item.DiscoverDailyPackGiveaway,
            Owner.Ecosystem
        )
    }

    override fun trackSeeAllMovies(sectionName: String) {
        // Sent only to Instrumentation, with no ClevertapUtils event.
        sendTrackingEvent(R.string.daily_pack_see_all_movies, ViewIdentifierType.movies, mapOf("sectionName" to sectionName))
    }

    /**
     * These three override interface defaults that do nothing, so a DailyPackTracker that doesn't
     * override them reports none of these events.
     */
    override fun trackArticleSelected(articleId: String) = sendClick("Daily Pack Article", ViewIdentifierType.event, mapOf("articleId" to articleId))

    override fun trackArticleDismissed(articleId: String) = sendClick("Daily Pack Article Dismiss", ViewIdentifierType.event, mapOf("articleId" to articleId))

    override fun trackMovieClick(movieContent: Map<String, Any?>) = sendClick("Daily Pack Movie", ViewIdentifierType.movies, movieContent)

    /** Like sendTrackingEvent, for events named by a plain string. */
    private fun sendClick(name: String, category: ViewIdentifierType, data: Any?) {
        // Has the same shape as sendTrackingEvent, except that name is used as given rather than
        // looked up as a string resource.
        Instrumentation.track(name, category, null, UserAction.click, listOf(context.getString(R.string.view_daily_pack)), data)
    }
}
