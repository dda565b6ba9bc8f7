/*
 * Parses the booking reply: an order id plus a payment debit response, whose optional result may
 * name an action and give an action object with a type, URL, body and header map.
 */
package app.eventbooking

import com.google.gson.annotations.SerializedName

/**
 * EventBookOrderResponse
 */
data class EventBookOrderResponse(
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("payment_debit_response")
    val paymentDebitResponse: PaymentDebitResponse
) {

    data class PaymentDebitResponse(
        @SerializedName("success")
        private val success: Boolean,
        @SerializedName("result")
        val result: Result?) {

        /**
         * Both action and actionObj may be null, so check each before use.
         */
        data class Result(
            @SerializedName("action")
            val action: String?,
            @SerializedName("action_obj")
            val actionObj: ActionObj?
        ) {

            data class ActionObj(
                @SerializedName("type")
                private val type: String,
                @SerializedName("url")
                val url: String,
                @SerializedName("body")
                private val body: String,
                @SerializedName("header")
                private val header: Map<String, String>
            )
        }
    }
}
