package app.model

import com.google.gson.annotations.SerializedName

/** The identity-document setting: whether it is enabled and the primary and secondary info. */
data class IdentityInfo(
    @SerializedName("primary_info") val primaryInfo: String? = null,
    @SerializedName("secondary_info") val secondaryInfo: String? = null,
    @SerializedName("enabled") val enabled: Boolean = false
)
