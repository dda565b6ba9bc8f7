package offermodels

import com.google.gson.annotations.SerializedName

/** The offer links the shop API returns for the offers screen. */
data class OfferLinks(
    @SerializedName("links")
    val links: List<String>? = null
)
