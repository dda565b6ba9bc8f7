package spheremodel

import com.google.gson.annotations.SerializedName

/** A country offered in the card order form's nationality spinner; ("", "") is the empty choice. */
data class ShopCountry(
    @SerializedName("code") val code: String = "",
    @SerializedName("name") val name: String = ""
) {
    override fun toString() = name
}
