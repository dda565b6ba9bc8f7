package topics

import articles.Article2

/** An article row picked in the help-centre sections list: the row's id and name and its article. */
data class NamedSelectionEvent(val id: Long, val name: String?, val article: Article2)
