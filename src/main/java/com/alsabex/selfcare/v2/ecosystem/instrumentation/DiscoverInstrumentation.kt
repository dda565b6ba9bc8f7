/*
 * Declares the reporting contract that Discover screens use for events, screen and message views,
 * selections, article actions and view identifiers. Two default methods route into the abstract
 * ones: dailyPackTracker returns getArticleTracker, and track sends trackEvent under the page
 * name, or an empty string when it is null, with the tracking id under "tracking_id", so an
 * implementation only supplies the abstract members.
 */
package com.alsabex.selfcare.v2.ecosystem.instrumentation

import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.selfcare.tw.R
import discover.tracking.DailyPackTracker
import discover.tracking.MovieDetailsTracker

interface DiscoverInstrumentation {
    fun trackEvent(event: String, params: Map<String, String?>)
    fun trackScreen(screenName: String, navBarTitle: String?)
    fun trackMessage(msgResId: Int, viewId: String?)
    fun trackSelection(viewId: String, selection: String)
    fun trackArticleAction(action: ArticleAction, articleId: String, articleTitle: String, url: String, screenName: String)
    fun trackArticleDetails(articleId: String, articleTitle: String, category: String?, isBookmarked: Boolean, screenId: String?)
    fun getArticleTracker(): DailyPackTracker
    /** The daily-pack screen's tracker, the same as [getArticleTracker]. */
    fun dailyPackTracker(): DailyPackTracker = getArticleTracker()
    fun trackView(viewId: Int, screenName: String)
    fun getViewTracker(): MovieDetailsTracker
    fun trackReset()
    fun trackViewIdentifier(resId: Int, resName: String, viewIdentifierType: ViewIdentifierType)
    fun trackTriple(action: String, vendorId: String, productId: String)
    fun trackClose()

    /** A widget action tapped on [pageName], reported with the widget's [trackingId]. */
    fun track(pageName: String?, trackingId: String?) =
        trackEvent(pageName ?: "", mapOf("tracking_id" to trackingId))

    /**
     * Pairs each article action with a string resource id, held as uuid, and an analytics Item.
     * Both properties are private, so callers read them only through getEvent and getUuid.
     */
    enum class ArticleAction(private val uuid: Int, private val event: Item) {
        Reminder(R.string.event_remind, Item.DiscoverArticleRemind),
        Share(R.string.event_share, Item.DiscoverArticleShare),
        Purchase(R.string.event_purchase, Item.DiscoverArticlePurchase);

        fun getEvent() = event
        fun getUuid() = uuid
    }
}
