package app.analytics

import com.google.gson.annotations.SerializedName

/**
 * Represents a user's activity, consisting of details about the activity and the element hierarchy
 * associated with the activity.
 */
data class StreamActivity(
    // Details about the user's activity
    @SerializedName("activityDetail") val activityDetail: ActivityDetail?,

    // The element hierarchy associated with the user's activity
    @SerializedName("elementHierarchy") val elementHierarchy: ElementHierarchy?
)
