package app.sphere.model

import com.google.gson.annotations.SerializedName

/** One entry of the card order form's country list: its ISO code and display name. */
data class CountryItem(
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null
)
