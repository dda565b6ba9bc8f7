package com.alsabex.selfcare.noncircles.ui.container

import com.alsabex.api.model.account.DataScreenEventModel
import com.alsabex.api.model.newsfeed.ArticleActionType
import io.reactivex.disposables.Disposable

// Sends the like or unlike action of the article and notifies the like listener
internal fun NCLFeedContainer.createArticleLikeListener(): (DataScreenEventModel, Boolean) -> Unit =
    { item, isLiked ->
        val id = item.id
        val type = if (isLiked) ArticleActionType.like else ArticleActionType.unlike
        var disposable: Disposable? = null
        if (id != null) {
            // Items without an id send no action, yet the like listener is still notified.
            disposable = articleRepository?.sendArticleAction(id, type)?.subscribe()
        }
        if (disposable != null) {
            // The subscription is kept with the container's other disposables so it can be cleared
            // with them.
            disposables?.add(disposable)
        }
        articleLikeListener?.onArticleLiked(item, isLiked)
    }
