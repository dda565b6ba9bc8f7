/*
 * Gson-mapped checkout result carrying a nullable cart identifier.
 */
package app.sphere.model

import com.google.gson.annotations.SerializedName

data class SphereCheckOut(
    @SerializedName("cart_id")
    val cartId: String?
) {
    override fun toString() = "SphereCheckOut(cartId=$cartId)"
}
