/*
 * Models a Gson-parsed JSON reply describing a subscription offer: a code and a data block with
 * customer info, offer details, an enabled flag and base plan lines, where offer details nest a
 * product with its popup texts. Unlike every other field, code is non-null and defaults to 0, so a
 * reply without it reads as 0.
 */
package tellelin

import com.google.gson.annotations.SerializedName

data class TelleLinResponse(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("data")
    var data: Data? = null
) {
    /**
     * basePlanDetails may be null as a whole and may also hold null entries.
     */
    data class Data(
        @SerializedName("customer_info")
        val customerInfo: CustomerInfo? = null,
        @SerializedName("offer_details")
        val offerDetails: OfferDetails? = null,
        @SerializedName("enabled")
        val enabled: Boolean? = null,
        @SerializedName("base_plan_details")
        val basePlanDetails: List<String?>? = null
    )

    data class CustomerInfo(
        @SerializedName("name")
        val name: String? = null
    )

    /**
     * Prices here are Doubles while Product.price is a String; the key susbcription_description
     * must stay spelled as written to match the payload.
     */
    data class OfferDetails(
        @SerializedName("subscription_title")
        val subscriptionTitle: String? = null,
        @SerializedName("product")
        val product: Product? = null,
        @SerializedName("susbcription_description")
        val susbcriptionDescription: String? = null,
        @SerializedName("price")
        val price: Double? = null,
        @SerializedName("total_price")
        val totalPrice: Double? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("validity")
        val validity: Long? = null,
        @SerializedName("title")
        val title: String? = null
    )

    data class Product(
        @SerializedName("subtitle")
        var subtitle: String? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("popup_subtitle")
        var popup_subtitle: String? = null,
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("popup_title")
        var popup_title: String? = null,
        @SerializedName("popup_description")
        var pop_description: String? = null,
        @SerializedName("popup_footer")
        var popupFooter: String? = null,
        @SerializedName("price")
        var price: String? = null
    )
    {
        // Camel-case alias read from pop_description on each access, so reassigning that var shows
        // through here.
        val popupDescription get() = pop_description
    }
}
