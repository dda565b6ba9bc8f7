/*
 * Gson model for a set of image URLs keyed by snake_case JSON names. When built without arguments,
 * every field starts as an empty string.
 */
package app.product

import com.google.gson.annotations.SerializedName

data class ImageUrl(

        @SerializedName("landing_page_banner")
        private var landingPageBanner: String? = "",

        @SerializedName("pricing_table")
        private var pricingTable: String? = "",

        @SerializedName("product_banner")
        var productBanner: String? = "",

        @SerializedName("tick_icon")
        var tickIcon: String = ""

)
