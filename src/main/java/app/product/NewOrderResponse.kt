/*
 * Gson model for an order reply: order details plus the order reference, service instance number
 * and status strings. None of these has a default.
 */
package app.product

import com.google.gson.annotations.SerializedName

data class NewOrderResponse (

        @SerializedName("order_details")
        var orderDetails: OrderDetails,

        @SerializedName("order_ref")
        private var orderRef: String,

        @SerializedName("service_instance_number")
        private var serviceInstanceNumber: String,

        @SerializedName("status")
        private var status: String
)
