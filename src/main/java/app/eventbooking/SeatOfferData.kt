package app.eventbooking

import com.google.gson.annotations.SerializedName

/**
 * Seats the backend offers for a section and quantity: the section's image and the seat sets to
 * pick from.
 */
data class SeatOfferData(
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("offered_sets")
    val offeredSets: List<OfferedSet> = emptyList()
) {
    /** One set of adjacent seats offered together. */
    data class OfferedSet(
        @SerializedName("seat_ids")
        val seatIds: List<Long> = emptyList()
    )
}
