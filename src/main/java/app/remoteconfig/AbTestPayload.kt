package app.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Payload of the backend A/B test flag; metadata defaults to null.
 */
data class AbTestPayload(
    @SerializedName("metadata")
    val metadata: AbTestMetadata? = null,
)
