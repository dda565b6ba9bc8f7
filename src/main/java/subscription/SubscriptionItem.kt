package subscription

import com.google.gson.annotations.SerializedName

/**
 * One product in an ActivateSubscriptionRequest.
 */
data class SubscriptionItem(@SerializedName("product_id") val productId: String)
