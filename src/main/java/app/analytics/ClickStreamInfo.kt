package app.analytics

import com.google.gson.annotations.SerializedName

/**
 * Represents information about a user's click stream at a specific point in time.
 */
data class ClickStreamInfo(
    // Timestamp of the click stream event
    @SerializedName("timestamp") var timestamp: Long,

    // Information about the user's activity at the click stream event
    @SerializedName("activity") var activity: StreamActivity
)
