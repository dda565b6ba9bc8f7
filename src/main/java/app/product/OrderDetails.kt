/*
 * Gson model for an order's details: delivery details, header and description, all required
 * non-null strings.
 */
package app.product

import com.google.gson.annotations.SerializedName

data class OrderDetails (

        @SerializedName("delivery_details")
        private var deliveryDetails: String,

        @SerializedName("header")
        var header: String,

        @SerializedName("description")
        var description: String

)
