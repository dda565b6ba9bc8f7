package app.eventbooking

import ew.b_2

/**
 * EventBookOrderResponse
 */
data class EventBookOrderResponse(
    @b_2("order_id")
    val orderId: String,
    @b_2("payment_debit_response")
    val paymentDebitResponse: PaymentDebitResponse
) {

    /**
     * result may be null, so callers must use safe calls to reach the action or its url.
     */
    data class PaymentDebitResponse(
        @b_2("success")
        private val success: Boolean,
        @b_2("result")
        val result: Result?) {

        data class Result(
            @b_2("action")
            val action: String?,
            @b_2("action_obj")
            val actionObj: ActionObj?
        ) {

            /**
             * Only url is public. type, body and header are parsed but cannot be read from Kotlin.
             */
            data class ActionObj(
                @b_2("type")
                private val type: String,
                @b_2("url")
                val url: String,
                @b_2("body")
                private val body: String,
                @b_2("header")
                private val header: Map<String, String>
            )
        }
    }
}
