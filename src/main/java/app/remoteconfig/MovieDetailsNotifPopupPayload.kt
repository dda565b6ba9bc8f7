package app.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Wraps the nested metadata object; null when JSON omits it.
 */
data class MovieDetailsNotifPopupPayload(
    @SerializedName("metadata")
    val metadata: MovieDetailsNotifPopupMetadata? = null,
)
