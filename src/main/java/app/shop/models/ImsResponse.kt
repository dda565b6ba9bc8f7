/*
 * Wraps a specs object whose product_details reuses EntertainerResponse.Result; productDetails is
 * null when specs is null.
 */
package app.shop.models

import com.google.gson.annotations.SerializedName

data class ImsResponse(
    @SerializedName("specs")
    var specs: Specs?
) {
    val productDetails get() = specs?.productDetails

    data class Specs(
        @SerializedName("product_details")
        var productDetails: EntertainerResponse.Result?
    )
}
