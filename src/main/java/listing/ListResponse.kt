package listing

import com.google.gson.annotations.SerializedName

/** A listing request's answer: a negative [status] is a failure, else [page] holds the listing. */
data class ListResponse(
    @SerializedName("status") val status: Int = 0,
    @SerializedName("page") val page: Page? = null
)

/** A titled page of listing entries. */
data class Page(
    @SerializedName("title") val title: String? = null,
    @SerializedName("items") val items: List<PageItem?>? = null
)

/** One labelled value of a listing page. */
data class PageItem(
    @SerializedName("label") val label: String? = null,
    @SerializedName("value") val value: String? = null
)
