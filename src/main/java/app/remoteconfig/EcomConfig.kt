/*
 * Gson maps a JSON object onto these four private fields: a Boolean that defaults to false and
 * three strings that default to null, each bound to the key named in its SerializedName
 * annotation.
 */
package app.remoteconfig

import com.google.gson.annotations.SerializedName

class EcomConfig {
    @SerializedName("enabled") private val enabled: Boolean = false
    @SerializedName("shop_screen_url") private val shopScreenUrl: String? = null
    @SerializedName("ecom_user_id") private val ecomUserId: String? = null
    @SerializedName("ecom_password") private val ecomPassword: String? = null
}
