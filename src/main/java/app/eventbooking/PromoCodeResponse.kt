package app.eventbooking

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * A validated promo code: the discount it gives and the amount left to pay.
 */
data class PromoCodeResponse(
    @SerializedName("discount")
    val discount: BigDecimal = BigDecimal.ZERO,
    @SerializedName("final_amount")
    val finalAmount: BigDecimal = BigDecimal.ZERO
)
