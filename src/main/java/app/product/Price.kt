/*
 * Gson model for a price: currency and prefix strings with an integer value that defaults to zero.
 */
package app.product

import com.google.gson.annotations.SerializedName

data class Price (

        @SerializedName("currency")
        private var currency: String? = "",

        @SerializedName("prefix")
        private var prefix: String? = "",

        @SerializedName("value")
        var value: Int = 0

)
