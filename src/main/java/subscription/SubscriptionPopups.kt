package subscription

import com.google.gson.annotations.SerializedName

/**
 * The sweetener page's popups: what the subscribe/unsubscribe and rewards dialogs show.
 */
class SubscriptionPopups {

    /** The subscriptions the user can still take, each with the popup that offers it. */
    @SerializedName("subscribe") val subscribe: List<SubscriptionPopupInfo>? = null

    /** On the sweetener page: the subscriptions the user has, each with the popup that turns it off. */
    @SerializedName("unsubscribe") val unsubscribe: List<SubscriptionPopupInfo>? = null

    data class SubscriptionPopupInfo(
        @SerializedName("product_id") val productId: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("price_info") val priceInfo: PriceInfo?,
        @SerializedName("button_text") val buttonText: String?,
        @SerializedName("recurring") val isRecurring: Boolean?,
        /** The text of the subscription's row on the sweetener page. */
        @SerializedName("label") val label: String? = null,
        /** On an unsubscribe popup: the terms the user accepts to turn the subscription off. */
        @SerializedName("terms_and_conditions") val termsAndConditions: String? = null
    )

    data class PriceInfo(@SerializedName("price") val price: String?)

    data class RewardsPopupInfo(
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("button_text") val buttonText: String?,
        /** What the popup's button opens (a deep link), when it has one. */
        @SerializedName("action") val action: com.alsabex.api.model.common.Action? = null
    )
}
