/*
 * Sends help-page analytics to two sinks. Most events go to Instrumentation with a string resource
 * id, an action and the parent screen's id, and clicks also go to ClevertapUtils under a matching
 * Item with the CX owner. Events tied to an A/B flag pass their parameter map through
 * addAbTestParam, which adds the experiment name only when the caller says the test is active. The
 * article, category and section view events skip ClevertapUtils, and trackButtonClick skips
 * Instrumentation.
 */
package app.help.tracking

import android.content.Context

import app.flags.HelpPageFlags
import app.instrumentation.Instrumentation

import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner
import com.alsabex.selfcare.tw.R

class HelpTrackerImpl(val context: Context, val abTests: HelpPageFlags) : HelpTracker {

    /**
     * This is the one view event that also reaches ClevertapUtils, sent as a screen view rather
     * than a click and passing null as its third argument.
     */
    override fun trackHelpPageViewed() {
        Instrumentation.logEvent(R.string.help_page_id, ViewIdentifierType.uuid, UserAction.viewLoaded)
        ClevertapUtils.trackScreenView(Item.HelpTelco, Owner.CX, null)
    }

    override fun trackEmailClick() {
        Instrumentation.logEvent(R.string.help_email_item, ViewIdentifierType.uuid, UserAction.click,
                parentIds = listOf(R.string.help_page_id))
        ClevertapUtils.trackClick(Item.HelpEmail, Owner.CX)
    }

    /**
     * Reported only to ClevertapUtils and fixed to the Help Page location. A null name is put into
     * the property map as a null value.
     */
    override fun trackButtonClick(name: String?) {
        ClevertapUtils.trackClick(Item.Button, Owner.CX, null, mapOf(
            "Item Location" to "Help Page",
            "Item Name" to name
        ))
    }

    override fun trackArticlePageViewed() {
        Instrumentation.logEvent(R.string.help_article_page_id, ViewIdentifierType.uuid, UserAction.viewLoaded)
    }

    override fun trackCategoryViewed(abTest: Boolean) {
        Instrumentation.logEvent(R.string.help_category_id, ViewIdentifierType.uuid, UserAction.viewLoaded,
                params = addAbTestParam(mutableMapOf(), abTest))
    }

    override fun trackSectionViewed(abTest: Boolean) {
        Instrumentation.logEvent(R.string.help_section_id, ViewIdentifierType.uuid, UserAction.viewLoaded,
                params = addAbTestParam(mutableMapOf(), abTest))
    }

    override fun trackLiveChatClick() {
        Instrumentation.logEvent(R.string.help_livechat_item, ViewIdentifierType.uuid, UserAction.click,
                parentIds = listOf(R.string.help_page_id))
        ClevertapUtils.trackClick(Item.HelpLiveChat, Owner.CX)
    }

    override fun trackVoicemailClick() {
        Instrumentation.logEvent(R.string.help_voicemail_item, ViewIdentifierType.uuid, UserAction.click,
                parentIds = listOf(R.string.help_page_id))
        ClevertapUtils.trackClick(Item.HelpVoicemail, Owner.CX)
    }

    /**
     * The id is sent as text and its type gets a zendesk prefix. For example, id 42 with idType
     * "Article" gives identifier "42" and identifierType "zendeskArticle".
     */
    override fun trackDynamicFaqClick(id: Long, idType: String) {
        Instrumentation.logEvent(R.string.dynamic_faq_id, ViewIdentifierType.uuid, UserAction.click,
                parentIds = listOf(R.string.help_page_id), params = mapOf(
                "identifier" to id.toString(),
                "identifierType" to "zendesk$idType"
        ))
        ClevertapUtils.trackClick(Item.HelpDynamicFaq, Owner.CX)
    }

    /**
     * The raw query text is logged as the identifier, typed by the helpSearch enum name.
     */
    override fun trackSearchSubmit(query: String) {
        Instrumentation.logEvent(R.string.help_search_submit, ViewIdentifierType.uuid, UserAction.click,
                parentIds = listOf(R.string.help_page_id), params = mapOf(
            "identifierId" to query,
            "identifierType" to ViewIdentifierType.helpSearch.name
        ))
        ClevertapUtils.trackClick(Item.SearchSubmit, Owner.CX)
    }

    /**
     * Unlike the other methods, this one resolves the event and parent names to strings through
     * context. It calls logEvents with one parameter map per result, spread as varargs, so results
     * ["a", "b"] give two maps with identifierId a and b. An empty list spreads no maps, yet the
     * ClevertapUtils click is still sent.
     */
    override fun trackSearchResults(results: List<String>) {
        Instrumentation.logEvents(context.getString(R.string.help_search_results), ViewIdentifierType.uuid, null,
                UserAction.click, listOf(context.getString(R.string.help_page_id)),
                *results.map {
                    mapOf(
                        "identifierId" to it,
                        "identifierType" to ViewIdentifierType.helpSearchResult.name
                    )
                }.toTypedArray()
        )
        ClevertapUtils.trackClick(Item.SearchResult, Owner.CX)
    }

    /**
     * The parent here is the article HTML page id. A null title is kept as a null articleName
     * value, and the ab_test key is added only when abTest is true.
     */
    override fun trackNeedMoreClick(id: Long, title: String?, abTest: Boolean) {
        Instrumentation.logEvent(R.string.help_need_more, ViewIdentifierType.uuid, UserAction.click,
                parentIds = listOf(R.string.help_article_page_html),
                params = addAbTestParam(mutableMapOf(
                        "articleId" to id.toString(),
                        "articleName" to title
                ), abTest))
        ClevertapUtils.trackClick(Item.HelpNeedMore, Owner.CX)
    }

    override fun trackContactUsClick(abTest: Boolean) {
        Instrumentation.logEvent(R.string.help_contact_us, ViewIdentifierType.uuid, UserAction.click,
                parentIds = listOf(R.string.help_page_id),
                params = addAbTestParam(mutableMapOf(), abTest))
        ClevertapUtils.trackClick(Item.HelpContactUs, Owner.CX)
    }

    /**
     * Section ids and titles go out under subcategory keys, the same keys trackSectionClick uses.
     */
    override fun trackSectionFooterClick(id: Long, title: String?, abTest: Boolean) {
        Instrumentation.logEvent(R.string.help_section_footer_click, ViewIdentifierType.uuid, UserAction.click,
                parentIds = listOf(R.string.help_section_id),
                params = addAbTestParam(mutableMapOf(
                        "subcategoryId" to id.toString(),
                        "subcategoryName" to title
                ), abTest))
        ClevertapUtils.trackClick(Item.SearchCantFind, Owner.CX)
    }

    override fun trackSearchClick() {
        Instrumentation.logEvent(R.string.help_search_click, ViewIdentifierType.uuid, UserAction.click,
                parentIds = listOf(R.string.help_page_id))
        ClevertapUtils.trackClick(Item.SearchClick, Owner.CX)
    }

    override fun trackCategoryClick(id: Long, name: String, abTest: Boolean) {
        Instrumentation.logEvent(R.string.help_category_click, ViewIdentifierType.uuid, UserAction.click,
                parentIds = listOf(R.string.help_category_id),
                params = addAbTestParam(mutableMapOf(
                        "categoryId" to id.toString(),
                        "categoryName" to name
                ), abTest))
        ClevertapUtils.trackClick(Item.HelpCategoryClick, Owner.CX)
    }

    override fun trackArticleClick(id: Long, name: String, abTest: Boolean) {
        Instrumentation.logEvent(R.string.help_article_click, ViewIdentifierType.uuid, UserAction.click,
                parentIds = listOf(R.string.help_article_page_id),
                params = addAbTestParam(mutableMapOf(
                        "articleId" to id.toString(),
                        "articleName" to name
                ), abTest))
        ClevertapUtils.trackClick(Item.HelpArticleClick, Owner.CX)
    }

    override fun trackSectionClick(id: Long, name: String, abTest: Boolean) {
        Instrumentation.logEvent(R.string.help_section_click, ViewIdentifierType.uuid, UserAction.click,
                parentIds = listOf(R.string.help_section_id),
                params = addAbTestParam(mutableMapOf(
                        "subcategoryId" to id.toString(),
                        "subcategoryName" to name
                ), abTest))
        ClevertapUtils.trackClick(Item.HelpSectionClick, Owner.CX)
    }

    /**
     * Mutates and returns the same map, so each caller passes a fresh mutableMapOf. With abTest
     * false the map comes back unchanged, so an empty map stays empty; with true it gains an
     * ab_test entry.
     */
    fun addAbTestParam(params: MutableMap<String, String?>, abTest: Boolean): Map<String, String?> {
        if (abTest) {
            // The flag is read on every call, so a changed value applies from the next event. A
            // null abTest falls back to chat_revamp.
            params["ab_test"] = abTests.getHelpPageContactUs().abTest ?: "chat_revamp"
        }

        return params
    }
}
