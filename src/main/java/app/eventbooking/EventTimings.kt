package app.eventbooking

import com.google.gson.annotations.SerializedName

/**
 * The show timings of one event.
 */
data class EventTimings(
    @SerializedName("timings")
    val timings: List<EventDetails.ShowTiming>? = null
)
