package app.eventbooking

import com.google.gson.annotations.SerializedName

/**
 * Response of the seat offer call; [data] holds the offered seats.
 */
data class SeatOffer(
    @SerializedName("data")
    val data: SeatOfferData? = null
)
