package app.ticket

/**
 * The body the support ticket endpoint answers a refused ticket request with (read from the
 * error body); the send-ticket screen is handed it as it came.
 */
class TicketDetailsResponse
