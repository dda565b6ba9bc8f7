package combine

import app.explore.ContentHolder
import articles.Article2
import help.center.GetCategoriesResponse
import help.center.GetSectionsResponse
import io.reactivex.functions.Function3

/** Functions that join several results into one. */
object Combiners {

    /**
     * Joins the categories and sections answers and the article list into one [ContentHolder]. The
     * inputs come untyped from the retry transformer, so each is cast to what it is.
     */
    @JvmField
    val MULTIFUNCTION = Function3<Any, Any, Any, ContentHolder> { categories, sections, articles ->
        @Suppress("UNCHECKED_CAST")
        ContentHolder((categories as GetCategoriesResponse).categories, (sections as GetSectionsResponse).sections, articles as List<Article2>)
    }
}
