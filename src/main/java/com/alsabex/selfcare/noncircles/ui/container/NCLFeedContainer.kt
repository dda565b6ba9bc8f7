package com.alsabex.selfcare.noncircles.ui.container

import analytics.Tracker as AnalyticsHelper
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.deeplink.DeepLinkCallback
import app.rx.mappers.ArticleRepository
import com.alsabex.api.model.account.DataScreenEventModel
import com.alsabex.api.model.newsfeed.ArticleActionType
import deeplink.DeepLinkHandler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Holds a discover feed list and what its article taps need: the click interceptor, the host that
 * opens links, the repository that sends likes and the listener told about them.
 */
class NCLFeedContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Told when an article is liked or unliked. */
    interface ArticleLikeListener {
        fun onArticleLiked(item: DataScreenEventModel, liked: Boolean)
    }

    /** Returns true when it consumed the click (link, title, subtitle, extra). */
    var articleClickInterceptor: (String?, String?, String?, String?) -> Boolean = notConsumedArticleClick
    var navigator: DeepLinkCallback? = null
    var articleRepository: ArticleRepository? = null
    var disposables: CompositeDisposable? = null
    var articleLikeListener: ArticleLikeListener? = null
}

// Default callback of the feed container that does nothing
internal val noOpCallback: () -> Unit = {}

// Default article click interceptor that never consumes the click
internal val notConsumedArticleClick: (String?, String?, String?, String?) -> Boolean =
    { _, _, _, _ -> false }

// Unless the interceptor consumed the click, tracks the discover event and opens the article link
internal fun NCLFeedContainer.createArticleClickListener(): (String?, String?, String?, String?) -> Unit =
    { link, title, subtitle, extra ->
        if (!articleClickInterceptor(link, title, subtitle, extra)) {
            val eventKey: String
            val eventName: String
            // Weekend is checked first, so a title containing both words counts as a weekend
            // event.
            if (title != null && title.contains("weekend", ignoreCase = true)) {
                eventKey = "discoverWeekendEventsViewed"
                eventName = "Discover Weekend Events Viewed"
            } else if (title != null && title.contains("trending", ignoreCase = true)) {
                eventKey = "discoverTrendingEventsViewed"
                eventName = "Discover Trending Events Viewed"
            } else {
                eventKey = ""
                eventName = ""
            }
            // Titles matching neither word send no event but still open the link.
            if (eventKey.isNotEmpty()) {
                AnalyticsHelper.trackEvent(eventKey, "Discover", eventName, "", 0)
            }
            // With no navigator the link is not opened, though the event is already tracked.
            navigator?.let {
                with(DeepLinkHandler) { it.openLink(link, title) }
            }
        }
    }

// Sends the like or unlike action of the article and notifies the like listener
internal fun NCLFeedContainer.createArticleLikeListener(): (DataScreenEventModel, Boolean) -> Unit =
    { item, isLiked ->
        val id = item.id
        val type = if (isLiked) ArticleActionType.like else ArticleActionType.unlike
        var disposable: Disposable? = null
        if (id != null) {
            // Items without an id send no action, yet the like listener is still notified.
            disposable = articleRepository?.sendArticleAction(id, type)?.subscribe({ }, { })
        }
        if (disposable != null) {
            // The subscription is kept with the container's other disposables so it can be cleared
            // with them.
            disposables?.add(disposable)
        }
        articleLikeListener?.onArticleLiked(item, isLiked)
    }
