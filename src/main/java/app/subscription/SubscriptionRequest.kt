package app.subscription

import ew.b_2
import java.math.BigDecimal

/**
 * SubscriptionRequest
 */
data class SubscriptionRequest(
    @b_2("segmentation_id")
    private val segmentationId: String,
    @b_2("billingAccountNumber")
    private val billingAccountNumber: String,
    @b_2("subscription_items")
    private val items: List<Items>,
    @b_2("subscription_amt")
    private val amount: BigDecimal) {

    /**
     * The fields are private, so Kotlin callers cannot read them back. The class only carries
     * values out in the request.
     */
    data class Items(@b_2("product_id")
                                   private val productId: String,
                                @b_2("product_name")
                                   private val productName: String
    )
}
