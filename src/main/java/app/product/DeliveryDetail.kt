/*
 * Gson-mapped delivery address with seven non-null String fields and no defaults, so Kotlin
 * callers constructing it must supply every value.
 */
package app.product

import com.google.gson.annotations.SerializedName

data class DeliveryDetail(
        @SerializedName("zipcode") val zipcode: String,
        @SerializedName("country") val country: String,
        @SerializedName("unit") val unit: String,
        @SerializedName("block") val block: String,
        @SerializedName("floor") val floor: String,
        @SerializedName("address_line_1") val addressLine_1: String,
        @SerializedName("address_line_2") val addressLine_2: String
)
