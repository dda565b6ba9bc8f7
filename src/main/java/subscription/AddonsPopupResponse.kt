package subscription

import com.google.gson.annotations.SerializedName

/** The add-ons popup page: data.selfcare.content holds the subscription popups. */
data class AddonsPopupResponse(
    @SerializedName("data") val data: Data? = null
) {
    data class Data(@SerializedName("selfcare") val selfcare: Selfcare? = null)

    data class Selfcare(@SerializedName("content") val content: SubscriptionPopups? = null)
}
