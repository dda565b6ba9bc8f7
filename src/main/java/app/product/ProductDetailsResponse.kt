/*
 * Gson model for a product details reply: a nullable code and a list of results that is empty by
 * default.
 */
package app.product

import com.google.gson.annotations.SerializedName

data class ProductDetailsResponse (

        @SerializedName("code")
        private var code: Int? = 0,

        @SerializedName("result")
        var result: List<ProductDetailsResult> = emptyList()

)
