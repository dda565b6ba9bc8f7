package app.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * abs is the A/B context sent as the X-AB-CONTEXT header; defaults to null.
 */
data class AbTestMetadata(
    @SerializedName("abs")
    val abs: String? = null,
)
