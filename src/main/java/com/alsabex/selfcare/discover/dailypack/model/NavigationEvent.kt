package com.alsabex.selfcare.discover.dailypack.model

/** Why a discover row asks to open an overlay: an article was picked or dismissed. */
abstract class NavigationEvent(val articleId: String)

/** The article [articleId] was opened. */
class ArticleSelected(articleId: String) : NavigationEvent(articleId)

/** The article [articleId] was dismissed. */
class ArticleDismissed(articleId: String) : NavigationEvent(articleId)
