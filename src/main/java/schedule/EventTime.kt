package schedule

import com.google.gson.annotations.SerializedName

/** One line of an event's schedule (a date or a time range), as display text. */
data class EventTime(
    @JvmField @SerializedName("text") val text: String? = null,
    @JvmField @SerializedName("time") val time: String? = null
)
