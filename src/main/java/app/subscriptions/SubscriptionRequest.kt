package app.subscriptions

import com.google.gson.annotations.SerializedName

/** Body of the settings API's subscribe/unsubscribe calls: who asks, for which service, for which numbers. */
data class SubscriptionRequest(
    @SerializedName("user_id") val userId: String?,
    @SerializedName("service_instance_number") val serviceInstanceNumber: String?,
    @SerializedName("mobile_list") val mobileList: List<SubscriptionItem>
)
