package support

import articles.Article2

/**
 * A row of the help-centre sections list: a section with its article rows, or one article.
 * [viewType] is the row's layout id; [isExpanded] tells whether a section shows its articles.
 */
class NamedCallbackItem(
    @JvmField val id: Long,
    @JvmField val name: String?,
    @JvmField var isExpanded: Boolean,
    @JvmField val article: Article2?,
    @JvmField val items: List<NamedCallbackItem>,
    @JvmField val viewType: Int
)
