package com.alsabex.api.model.newsfeed

/**
 * What a user did with a discover article or event.
 */
enum class ArticleActionType {
    view,
    like,
    unlike,
    share,
    reminder,
    purchase,
    redeem,
    unlocked
}
