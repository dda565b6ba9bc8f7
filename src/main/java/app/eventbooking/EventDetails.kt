package app.eventbooking

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An event offered for booking: its page and its show timings.
 */
data class EventDetails(
    @SerializedName("event_url") val eventUrl: String?,
    @SerializedName("show_timings") val showTimings: List<ShowTiming>?
) {

    /** One show of the event; [dateTime] is ISO-8601 with zone, [availability] an availability status name. */
    @Parcelize
    data class ShowTiming(
        @SerializedName("product_id") val productId: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("venue") val venue: String?,
        @SerializedName("date_time") val dateTime: String?,
        @SerializedName("availability") val availability: String?
    ) : Parcelable {
        /** The event's name, as the booking summary shows it. */
        val name: String? get() = title

        /** When the show starts, zoned ISO-8601. */
        val startDateTime: String? get() = dateTime
    }
}
