package app.eventbooking

import com.google.gson.annotations.SerializedName

/**
 * Body of the release-seats call: the seat inventory ids held for the cart.
 */
data class ReleaseSeatsRequest(
    @SerializedName("seat_inventory_ids")
    val seatInventoryIds: List<Long>
)
