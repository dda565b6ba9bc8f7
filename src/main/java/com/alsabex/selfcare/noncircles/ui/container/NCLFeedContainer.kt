package com.alsabex.selfcare.noncircles.ui.container

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.deeplink.DeepLinkCallback
import app.rx.mappers.ArticleRepository
import com.alsabex.api.model.account.DataScreenEventModel
import io.reactivex.disposables.CompositeDisposable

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
