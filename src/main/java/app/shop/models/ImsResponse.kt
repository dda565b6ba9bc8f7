package app.shop.models

import ew.b_2

data class ImsResponse(
    @b_2("specs")
    var specs: Specs?
) {
    /**
     * Null when specs is null, otherwise the product details specs holds.
     */
    val productDetails get() = specs?.productDetails

    data class Specs(
        @b_2("product_details")
        var productDetails: EntertainerResponse.Result?
    )
}
