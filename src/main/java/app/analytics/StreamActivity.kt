package app.analytics

import ew.b_2

/**
 * Represents a user's activity, consisting of details about the activity and the element hierarchy
 * associated with the activity.
 */
data class StreamActivity(
    // Details about the user's activity
    @b_2("activityDetail") val activityDetail: ActivityDetail?,

    // The element hierarchy associated with the user's activity
    @b_2("elementHierarchy") val elementHierarchy: ElementHierarchy?
)
