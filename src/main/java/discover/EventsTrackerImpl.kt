/*
 * Each method turns one screen interaction into an Instrumentation.track call made of the
 * identifier that was touched, an identifier type, an optional position, the user action, the page
 * list and optional extra attributes. The context is used only to read the page and share-action
 * strings from resources.
 */
package discover

import android.content.Context
import app.instrumentation.Instrumentation
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner
import com.alsabex.selfcare.tw.R
import discover.tracking.EventsTracker

/**
 * The events screens' analytics: every call is recorded by Instrumentation under the events
 * page; screen views, item clicks and shares also go to CleverTap.
 */
class EventsTrackerImpl(private val context: Context) : EventsTracker {

    /**
     * A getter, so the page string is read again on every access and wrapped as the one-element
     * list that track takes here.
     */
    private val page: List<String> get() = listOf(context.getString(R.string.campaign_events_page))

    /**
     * The searched type is the identifier and category fills the position slot; a null constraint
     * is still sent under "constraint".
     */
    override fun trackSearch(type: String, constraint: String?, res: Int, category: Int) {
        Instrumentation.track(type, ViewIdentifierType.eventfilter, category, UserAction.searchRequest, page,
            mapOf("constraint" to constraint, "results" to res))
    }

    override fun trackItemClick(
        identifierId: String,
        identifierType: String,
        position: Int,
        title: String,
        sectionPosition: Int,
        itemPosition: Int
    ) {
        // position is the overall index, while sectionPosition and itemPosition go only into the
        // attributes; identifierType travels as "type" because the identifier type is fixed to
        // event.
        Instrumentation.track(identifierId, ViewIdentifierType.event, position, UserAction.click, page,
            mapOf("type" to identifierType, "title" to title, "section" to sectionPosition, "item" to itemPosition))
        // CleverTap gets only the title, under "Article Name".
        ClevertapUtils.trackClick(Item.DiscoverArticleClick, Owner.Ecosystem, mapOf("Article Name" to title))
    }

    override fun trackScreenView() {
        // Here the page name itself is the identifier and no page list is passed, unlike the other
        // calls.
        Instrumentation.track(context.getString(R.string.campaign_events_page), ViewIdentifierType.uuid, null,
            UserAction.viewLoaded, null)
        ClevertapUtils.trackScreenView(Item.DiscoverEvents, Owner.Ecosystem, null)
    }

    override fun trackShare(title: String, id: String, type: String, data: Map<String, String>) {
        // data comes first in the sum, so the fixed keys win: data {"type":"x"} with type
        // "concert" sends "concert".
        Instrumentation.track(id, ViewIdentifierType.event, null, UserAction.click, page,
            data + mapOf("title" to title, "type" to type, "action" to context.getString(R.string.event_share)))
        ClevertapUtils.trackClick(Item.DiscoverArticleShare, Owner.Ecosystem, mapOf("Article Name" to title))
    }

    override fun trackDismiss() {
        Instrumentation.track("dismiss", ViewIdentifierType.uuid, null, UserAction.click, page)
    }

    override fun trackTabSelected(name: String, initView: String) {
        Instrumentation.track(name, ViewIdentifierType.uuid, null, UserAction.click, page,
            mapOf("initView" to initView))
    }

    /**
     * This overload sends the toggled type with its position; the poll overload below sends the
     * poll id with no position.
     */
    override fun trackToggle(type: String, position: Int) {
        Instrumentation.track(type, ViewIdentifierType.event, position, UserAction.click, page)
    }

    override fun trackToggle(pollId: String, choiceId: String?) {
        // A null choiceId is still sent under "choice".
        Instrumentation.track(pollId, ViewIdentifierType.event, null, UserAction.click, page, mapOf("choice" to choiceId))
    }

    override fun trackPollResultsClick() {
        Instrumentation.track("poll_results", ViewIdentifierType.event, null, UserAction.click, page)
    }

    override fun trackSuggestQuestion() {
        Instrumentation.track("suggest_question", ViewIdentifierType.event, null, UserAction.click, page)
    }
}
