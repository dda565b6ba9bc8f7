package com.alsabex.api.model.shop

import com.google.gson.annotations.SerializedName

/**
 * The kind of a product, which decides the request its purchase sends.
 */
enum class ProductCategory {
    @SerializedName("addon") ADDON,
    @SerializedName("product") PRODUCT,
    @SerializedName("subscription") SUBSCRIPTION,
    @SerializedName("entertainment") ENTERTAINMENT,
    @SerializedName("vas") VAS,
    @SerializedName("bundle") BUNDLE
}
