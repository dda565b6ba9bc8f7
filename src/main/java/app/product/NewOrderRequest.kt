/*
 * Wraps one Order under the JSON key "order" for Gson.
 */
package app.product

import com.google.gson.annotations.SerializedName

data class NewOrderRequest (

        @SerializedName("order")
        private val order: Order

)
