package events

/** How a dashboard payment ended; the cards update only after a successful one. */
class PaymentResult(val success: Boolean)
