package app.feed

import articles.ArticleApi

/**
 * The discover events feed's source; ResultMapper (kind 2) turns its event items into the item
 * models the feed lists.
 */
class FeedRepository(@JvmField val api: ArticleApi)
