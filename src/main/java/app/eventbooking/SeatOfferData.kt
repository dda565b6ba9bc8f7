package app.eventbooking

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Seats the backend offers for a section and quantity: the section's image and the seat sets to
 * pick from.
 */
data class SeatOfferData(
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("offered_sets")
    val offeredSets: List<OfferedSet> = emptyList(),
    @SerializedName("reservation_id")
    val reservationId: String? = null
) {
    /** One set of adjacent seats offered together. */
    @Parcelize
    data class OfferedSet(
        @SerializedName("seat_ids")
        val seatIds: List<Long> = emptyList(),
        @SerializedName("label")
        val label: String? = null,
        @SerializedName("seats")
        val seats: List<Seat> = emptyList()
    ) : Parcelable

    /** One seat of an offered set, by row and number. */
    @Parcelize
    data class Seat(
        @SerializedName("row")
        val row: String? = null,
        @SerializedName("number")
        val number: String? = null
    ) : Parcelable
}
