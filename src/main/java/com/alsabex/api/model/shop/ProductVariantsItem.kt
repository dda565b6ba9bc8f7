package com.alsabex.api.model.shop

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One variant of a shop product (e.g. a roaming pass for a number of days), as its purchase
 * sheet shows it. A [changeDateButton] means the user picks the start date.
 */
data class ProductVariantsItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("info") val info: String? = null,
    @SerializedName("note") val note: String? = null,
    @SerializedName("tnc_url") val tncUrl: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("change_date_button") val changeDateButton: Action.Button? = null,
    @SerializedName("submit_button") val submitButton: Action.Button? = null,
    /** How many days ahead the start date may be picked; null when not limited by the backend. */
    @SerializedName("max_days") val maxDays: Int? = null
) : Serializable {
    /** The variant's id, as the purchase tracking names it. */
    val productId: String? get() = id
}
