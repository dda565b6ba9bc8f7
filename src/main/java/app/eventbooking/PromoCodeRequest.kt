package app.eventbooking

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Body of a promo code validation: the order amount the code applies to and the booking it is for.
 */
data class PromoCodeRequest(
    @SerializedName("amount")
    val amount: BigDecimal?,
    @SerializedName("booking_reference")
    val bookingReference: String?,
    @SerializedName("order_id")
    val orderId: String? = null
)
