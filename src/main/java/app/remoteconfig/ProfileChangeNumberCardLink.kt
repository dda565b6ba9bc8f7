package app.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Same shape as the buy-device link: one nullable url from JSON.
 */
data class ProfileChangeNumberCardLink(
    @SerializedName("url")
    val url: String? = null,
)
