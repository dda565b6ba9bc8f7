/*
 * Describes a subscription order as JSON: a segmentation id, a billing account number, a list of
 * product id and name items, and a BigDecimal total under subscription_amt.
 */
package app.subscription

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * SubscriptionRequest
 */
data class SubscriptionRequest(
    @SerializedName("segmentation_id")
    private val segmentationId: String,
    @SerializedName("billingAccountNumber")
    private val billingAccountNumber: String,
    @SerializedName("subscription_items")
    private val items: List<Items>,
    @SerializedName("subscription_amt")
    private val amount: BigDecimal) {

    /**
     * Each item carries a product id and a name, both required strings.
     */
    data class Items(@SerializedName("product_id")
                                   private val productId: String,
                                @SerializedName("product_name")
                                   private val productName: String
    )
}
