/*
 * Gson request body for an addon purchase, serializing product ID, action and uuid; AddonAction
 * supplies the action strings.
 */
package com.alsabex.selfcare.network.addon.data

import com.google.gson.annotations.SerializedName

data class PurchaseAddonApiRequest(
    @SerializedName("id") private val productId: String,
    @SerializedName("action") private val action: String,
    @SerializedName("uuid") private val uuid: String
) {
    enum class AddonAction(val value: String) {
        SUBSCRIBE("subscribe"),
        UNSUBSCRIBE("unsubscribe");

    }
}
