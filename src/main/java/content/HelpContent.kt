package content

import help.center.Category
import help.center.Section

/** The help centre's categories, sections and articles, loaded together. */
data class HelpContent(
    val categories: List<Category>,
    val sections: List<Section>,
    val articles: List<Any?>
)
