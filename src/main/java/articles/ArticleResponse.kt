package articles

/**
 * A help-centre article to open: its id and, when already loaded, its details.
 */
class ArticleResponse(
    @JvmField val articleId: Long,
    @JvmField val articleDetail: Article2?
)
