package app.raas

import com.google.gson.annotations.SerializedName

/** A promotion banner (the opt-in's or the promotion dialog's): what it offers, its button, and whether the user has claimed it. */
data class OptInBannerResponse(
    @SerializedName("promotion_id") val promotionId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("button") val button: Button? = null,
    @SerializedName("claimed") val claimed: Boolean? = null
) {
    data class Button(@SerializedName("title") val title: String? = null)
}
