package instrumentation

import com.google.gson.annotations.SerializedName

/** Tags of an action on a help article: the article, the kind of id it is tracked by, and its section. */
data class ArticleTags(
    @SerializedName("article_id") val articleId: String? = null,
    @SerializedName("identifier_type") val identifierType: String? = null,
    @SerializedName("section_id") val sectionId: String? = null
)
