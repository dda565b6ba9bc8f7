package app.analytics

import com.google.gson.annotations.SerializedName

/**
 * Represents details specific to a particular user activity.
 * to identify the activity and its type, the position or order of the activity, the specific
 * action taken by the user, and any associated tags or metadata.
 */
data class ActivityDetail(
    // Unique identifier for the activity
    @SerializedName("identifier") val identifier: String?,

    // Type of the activity identifier
    @SerializedName("identifierType") val identifierType: String?,

    // Position or order of the activity in the user flow
    @SerializedName("position") val position: Int?,

    // Specific action taken by the user
    @SerializedName("action") val action: String?,

    // Associated tags or metadata for the activity
    @SerializedName("tags") val tags: Any?
)
