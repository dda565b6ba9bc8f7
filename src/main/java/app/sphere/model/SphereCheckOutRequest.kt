/*
 * Checkout request body naming a product code and quantity, serialised by Gson under snake_case
 * keys.
 */
package app.sphere.model

import com.google.gson.annotations.SerializedName

data class SphereCheckOutRequest(
    @SerializedName("product_code")
    val productCode: String,
    @SerializedName("quantity")
    val quantity: Int
) {
    override fun toString() = "SphereCheckOutRequest(product_id=$productCode, quantity=$quantity)"
}
