package com.alsabex.api.model.shop

import com.google.gson.annotations.SerializedName

/**
 * The telco shop page: its category and the products listed under it.
 */
data class QShopTelcoResponse(
    @SerializedName("category") val category: String?,
    @SerializedName("items") val items: List<Item>?
) {
    /** A product of the page: its code, name and price text. */
    data class Item(
        @SerializedName("code") val code: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("price") val price: String?
    )
}
