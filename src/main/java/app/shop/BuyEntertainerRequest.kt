/*
 * Request body with one SKU, which Gson writes under the key "sku".
 */
package app.shop

data class BuyEntertainerRequest(@com.google.gson.annotations.SerializedName("sku")
                                 private val sku: String)
