package app.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * The lowest app version a flag applies to; null when the payload leaves it out.
 */
data class MinSupportedVersion(
    @SerializedName("min_supported_version")
    val minSupportedVersion: Long? = null,
)
