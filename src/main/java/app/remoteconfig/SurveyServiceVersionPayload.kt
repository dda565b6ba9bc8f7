package app.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Minimum version as a nullable Int; null when the JSON omits it.
 */
data class SurveyServiceVersionPayload(
    @SerializedName("min_supported_version")
    val minSupportedVersion: Int? = null,
)
