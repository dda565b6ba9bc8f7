/*
 * Gson model of one page of articles, with its page number, page count and page size, each read as
 * 0 when its key is absent.
 */
package help.center

import articles.Article2 as Article
import com.google.gson.annotations.SerializedName

data class GetArticlesResponse(
    @SerializedName("articles")
    var ZDArticles: List<Article>,

    @SerializedName("page")
    var page: Long = 0,

    @SerializedName("page_count")
    var pageCount: Long = 0,

    @SerializedName("per_page")
    var perPage: Long = 0
) {
    /** The page's articles. */
    val articles: List<Article> get() = ZDArticles
}
