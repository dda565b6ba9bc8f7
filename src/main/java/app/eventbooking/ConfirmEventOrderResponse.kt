package app.eventbooking

import ew.b_2

/**
 * ConfirmEventOrderResponse
 */
data class ConfirmEventOrderResponse(
    @b_2("status")
    val status: String,
    @b_2("eticket_url")
    val eTicketUrl: List<String>?)
