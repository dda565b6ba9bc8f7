/*
 * Implements DiscoverInstrumentation by sending each discover screen event through
 * Instrumentation.trackResource, ClevertapUtils, or both, passing resource ids rather than
 * resolved strings. The MovieDetailsTracker and DailyPackTracker from the constructor are never
 * called here; getViewTracker and getArticleTracker only hand them back, so callers reach movie
 * and daily pack tracking through this object. Several overrides take an Int tag where 0 means no
 * parent view, so the parent list becomes null instead of a list holding 0.
 */
package discover.tracking

import app.instrumentation.Instrumentation
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Event
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Keys
import com.alsabex.instrumentation.clevertap.Owner
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.ecosystem.instrumentation.DiscoverInstrumentation

class DiscoverTracker(
    private val tracker: MovieDetailsTracker,
    private val dailyPack: DailyPackTracker
) : DiscoverInstrumentation {
    /**
     * The two inputs are split: type goes only to Instrumentation, and sectionName goes only to
     * the ClevertapUtils scroll event.
     */
    override fun trackEvent(sectionName: String, type: Map<String, String?>) {
        Instrumentation.trackResource(
            R.string.scroll_discover_events,
            ViewIdentifierType.uuid,
            UserAction.scroll,
            null,
            listOf(R.string.view_discover_events),
            type
        )
        // Both map keys are localized through ClevertapUtils.context, so the property names follow
        // that context's strings.
        val owner = Owner.Ecosystem
        ClevertapUtils.sendEvent(
            Event.Scroll,
            mapOf(
                Keys.SectionName.getLocalizedString(ClevertapUtils.context) to sectionName,
                owner.getKeyValuePair(ClevertapUtils.context)
            )
        )
    }

    /**
     * A tag of 0 sends no parent. For example, what = "movies" gives the title "explore-movies" on
     * Instrumentation and the Event Name "movies" on ClevertapUtils.
     */
    override fun trackView(tag: Int, what: String) {
        Instrumentation.trackResource(
            R.string.click_explore,
            ViewIdentifierType.uuid,
            UserAction.click,
            null,
            if (tag == 0) null else listOf(tag),
            mapOf("title" to "explore-$what")
        )

        ClevertapUtils.trackClick(
            Item.DiscoverExplore,
            Owner.Ecosystem,
            mapOf("Event Name" to what)
        )
    }

    /**
     * The parent is fixed to the dashboard view, and only the ClevertapUtils click carries name
     * and type, where type may be null.
     */
    override fun trackScreen(name: String, type: String?) {
        Instrumentation.trackResource(
            R.string.click_event_article,
            ViewIdentifierType.uuid,
            UserAction.click,
            null,
            listOf(R.string.view_dashboard_ncl),
            null
        )
        ClevertapUtils.trackClick(
            Item.DiscoverArticleClick,
            Owner.Ecosystem,
            mapOf(
                "Article Name" to name,
                "Article Category" to type
            )
        )
    }

    /**
     * Unlike the other overrides, this one takes its identifier type from the caller. A viewId of
     * 0 means no parent, and the payload always names the play button as the source.
     */
    override fun trackViewIdentifier(
        viewId: Int,
        id: String,
        identifierType: ViewIdentifierType
    ) {
        Instrumentation.trackResource(
            R.string.click_hero,
            identifierType,
            UserAction.click,
            null,
            if (viewId == 0) null else listOf(viewId),
            mapOf("source" to "play_button", "id" to id)
        )
    }

    /**
     * Sent only through ClevertapUtils.trackEvent: tag goes under EVENT_ID and title goes under
     * EVENT_TITLE.
     */
    override fun trackSelection(tag: String, title: String) {
        ClevertapUtils.trackEvent(
            R.string.ct_events_checkout,
            mapOf("EVENT_TITLE" to title, "EVENT_ID" to tag)
        )
    }

    /**
     * action picks both the Instrumentation resource (getUuid) and the ClevertapUtils item
     * (getEvent). eventId and gravity go only to Instrumentation; the article name and category go
     * only to ClevertapUtils.
     */
    override fun trackArticleAction(action: DiscoverInstrumentation.ArticleAction, eventId: String, articleName: String, articleCategory: String, gravity: String) {
        Instrumentation.trackResource(
            action.getUuid(),
            ViewIdentifierType.uuid,
            UserAction.click,
            null,
            listOf(R.string.view_event_article),
            mapOf(
                "identifierId" to eventId,
                "identifierType" to ViewIdentifierType.event.name,
                "source" to gravity
            )
        )
        ClevertapUtils.trackClick(
            action.getEvent(),
            Owner.Ecosystem,
            mapOf(
                "Article Name" to articleName,
                "Article Category" to articleCategory
            )
        )
    }

    override fun trackReset() {
        Instrumentation.trackResource(
            R.string.click_discover_home_search,
            ViewIdentifierType.uuid,
            UserAction.click,
            null,
            listOf(R.string.view_discover_events),
            null
        )

        ClevertapUtils.trackClick(
            Item.DiscoverSearchHome,
            Owner.Ecosystem
        )
    }

    /**
     * A null message is sent as an empty title, so the payload always has a "title" key. A tag of
     * 0 again means no parent.
     */
    override fun trackMessage(tag: Int, message: String?) {
        Instrumentation.trackResource(
            R.string.click_see_all,
            ViewIdentifierType.uuid,
            UserAction.click,
            null,
            if (tag == 0) null else listOf(tag),
            mapOf("title" to (message ?: ""))
        )
    }

    /**
     * Reports the article being shown as a viewLoaded event with no parent, with its identifier
     * typed as an event.
     */
    override fun trackTriple(eventId: String, articleName: String, articleCategory: String) {
        Instrumentation.trackResource(
            R.string.view_event_article,
            ViewIdentifierType.uuid,
            UserAction.viewLoaded,
            null,
            null,
            mapOf("identifierId" to eventId, "identifierType" to ViewIdentifierType.event.name)
        )

        ClevertapUtils.trackItemView(
            Item.DiscoverArticle,
            Owner.Ecosystem,
            mapOf("Article Name" to articleName, "Article Category" to articleCategory)
        )
    }

    /**
     * The event id itself is the map key, and its value is the enum name like or unlike. For
     * example, eventId "e1" with isLike true gives {"e1": "like", "source": gravity}.
     */
    override fun trackArticleDetails(eventId: String, title: String, articleCategory: String?, isLike: Boolean, gravity: String?) {
        Instrumentation.trackResource(
            R.string.event_like,
            ViewIdentifierType.uuid,
            UserAction.click,
            null,
            listOf(R.string.view_event_article),
            mapOf(
                eventId to if (isLike) ViewIdentifierType.like.name else ViewIdentifierType.unlike.name,
                "source" to gravity
            )
        )
        ClevertapUtils.trackClick(
            Item.DiscoverArticleLike,
            Owner.Ecosystem,
            mapOf(
                "Article Name" to title,
                "Article Category" to articleCategory
            )
        )
    }

    /**
     * Reported as a view of the saved events screen, not as a click.
     */
    override fun trackClose() {
        Instrumentation.trackResource(
            R.string.view_discover_events_saved,
            ViewIdentifierType.uuid,
            UserAction.viewLoaded,
            null,
            null,
            null
        )

        ClevertapUtils.trackItemView(
            Item.DiscoverEventsSaved,
            Owner.Ecosystem,
            null
        )
    }

    /**
     * Both getters return the constructor's objects unchanged.
     */
    override fun getArticleTracker() = dailyPack

    override fun getViewTracker() = tracker

    /** The event order confirmation screen was shown. */
    fun trackView() {
        // Not an override of DiscoverInstrumentation, so only callers that hold a DiscoverTracker
        // can reach this method and trackClick.
        ClevertapUtils.trackScreenView(Item.SoltaviaConfirmPay, Owner.Ecosystem, null)
    }

    /** The e-ticket of a confirmed event order was shared. */
    fun trackClick() {
        // Uses the same item as trackView and is told apart by the Button Name property.
        ClevertapUtils.trackClick(Item.SoltaviaConfirmPay, Owner.Ecosystem, mapOf("Button Name" to "E-Ticket"))
    }
}
