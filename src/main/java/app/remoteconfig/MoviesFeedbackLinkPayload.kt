package app.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Wraps the feedback link metadata object; null if the key is missing.
 */
data class MoviesFeedbackLinkPayload(
    @SerializedName("metadata")
    val metadata: MoviesFeedbackLinkMetadata? = null,
)
