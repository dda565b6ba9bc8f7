package app.subscriptions

import com.google.gson.annotations.SerializedName

/** One line of a [SubscriptionRequest]: the number the subscription change applies to. */
data class SubscriptionItem(@SerializedName("mobile_number") val mobileNumber: String)
