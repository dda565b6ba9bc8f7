/*
 * Gson model of one voucher. Every field is nullable and defaults to null, so a key missing from
 * the JSON leaves its field null.
 */
package app.sphere.vouchers

import com.google.gson.annotations.SerializedName

data class VouchersItem(
        @SerializedName("image_url") val imageUrl: String? = null,
        @SerializedName("create_ts") val createTs: Long? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("id") val id: String? = null,
        @SerializedName("validity") val validity: String? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("title") val title: String? = null)
