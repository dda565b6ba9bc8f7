package model

import com.google.gson.annotations.SerializedName

/**
 * A country the Sphere card can be used in, with its currency and flag.
 */
data class SphereCountry(
    @SerializedName("code") val code: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("currency_code") val currencyCode: String,
    @SerializedName("flag") val flag: Flag
) : java.io.Serializable {
    data class Flag(@SerializedName("image_url") val imageUrl: String?) : java.io.Serializable
}
