package app.product

import ew.b_2

/**
 * Every field is required and non-null, so no defaults exist here.
 */
data class DeliveryDetail(
        @b_2("zipcode") val zipcode: String,
        @b_2("country") val country: String,
        @b_2("unit") val unit: String,
        @b_2("block") val block: String,
        @b_2("floor") val floor: String,
        @b_2("address_line_1") val addressLine_1: String,
        @b_2("address_line_2") val addressLine_2: String
)
