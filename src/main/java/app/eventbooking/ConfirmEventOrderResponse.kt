package app.eventbooking

import com.google.gson.annotations.SerializedName

/**
 * ConfirmEventOrderResponse
 */
data class ConfirmEventOrderResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("eticket_url")
    val eTicketUrl: List<String>?)
