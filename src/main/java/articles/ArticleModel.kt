package articles

/**
 * A help-centre search hit: the article's id and title.
 */
data class ArticleModel(
    @JvmField val id: Long,
    @JvmField val title: String
)
