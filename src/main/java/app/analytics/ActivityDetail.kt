package app.analytics

import ew.b_2

/**
 * Represents details specific to a particular user activity.
 * to identify the activity and its type, the position or order of the activity, the specific
 * action taken by the user, and any associated tags or metadata.
 */
data class ActivityDetail(
    // Unique identifier for the activity
    @b_2("identifier") val identifier: String?,

    // Type of the activity identifier
    @b_2("identifierType") val identifierType: String?,

    // Position or order of the activity in the user flow
    @b_2("position") val position: Int?,

    // Specific action taken by the user
    @b_2("action") val action: String?,

    // Associated tags or metadata for the activity
    @b_2("tags") val tags: Any?
)
