/*
 * Parses a subscription reply: an integer code and a required result that holds an optional
 * Action.
 */
package app.subscription

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/**
 * SubscriptionResponse
 */
data class SubscriptionResponse(
    @SerializedName("code")
    private val code: Int,
    @SerializedName("result")
    val result: Result) {

    data class Result(@SerializedName("action")
                                        val action: Action?)
}
