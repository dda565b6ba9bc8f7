package app.analytics

import ew.b_2

/**
 * Represents information about a user's click stream at a specific point in time.
 */
data class ClickStreamInfo(
    // Timestamp of the click stream event
    @b_2("timestamp") var timestamp: Long,

    // Information about the user's activity at the click stream event
    @b_2("activity") var activity: StreamActivity
)
