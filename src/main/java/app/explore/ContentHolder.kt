package app.explore

import articles.Article2
import help.center.Category
import help.center.Section

/** The help centre's categories, sections and articles, fetched together and read as one. */
class ContentHolder(
    @JvmField val categories: List<Category>,
    @JvmField val sections: List<Section>,
    @JvmField val articles: List<Article2>
)
