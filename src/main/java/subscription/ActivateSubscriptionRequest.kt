package subscription

import com.google.gson.annotations.SerializedName

/**
 * Body of the request that turns on subscriptions for a user's line.
 */
data class ActivateSubscriptionRequest(
    @SerializedName("user_id") val userId: String?,
    @SerializedName("service_instance_number") val serviceInstanceNumber: String?,
    @SerializedName("subscription_items") val subscriptionItems: List<SubscriptionItem>
)
