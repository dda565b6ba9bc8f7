package app.subscription

import com.alsabex.api.model.common.Action
import ew.b_2

/**
 * SubscriptionResponse
 */
data class SubscriptionResponse(
    @b_2("code")
    private val code: Int,
    @b_2("result")
    val result: Result) {

    /**
     * action is nullable, so callers must handle a result that has no action.
     */
    data class Result(@b_2("action")
                                        val action: Action?)
}
