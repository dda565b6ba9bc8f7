package help.center

import articles.Article2 as Article
import com.google.gson.annotations.SerializedName

/** One help-center article, under the "article" key. */
data class GetArticleResponse(
    @SerializedName("article")
    val article: Article? = null
)
