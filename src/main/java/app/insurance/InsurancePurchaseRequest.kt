package app.insurance

import com.google.gson.annotations.SerializedName

/** The insurance plan to buy and the channel the order comes from. */
data class InsurancePurchaseRequest(
    @SerializedName("plan_id") val planId: String,
    @SerializedName("partner_id") val partnerId: String,
    @SerializedName("type_id") val typeId: String,
    @SerializedName("channel") val channel: String
)
