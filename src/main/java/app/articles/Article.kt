package app.articles

import com.google.gson.annotations.SerializedName

/** A help-centre section as a section list shows it. */
data class Article(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null
)
