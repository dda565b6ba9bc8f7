/*
 * Gson model for a purchase reply. Every field defaults to null, and orderId is private.
 */
package app.shop.models

import com.google.gson.annotations.SerializedName

data class BuyEntertainerResponse(
    @SerializedName("order_ref")
    val orderRef: String? = null,
    @SerializedName("order_id")
    private val orderId: String? = null,
    @SerializedName("title")
    val title:String? = null,
    @SerializedName("message")
    val message : String? = null
)
