/*
 * Gson-mapped delivery address, all fields non-null strings; the Kotlin property addressLine_1
 * reads the JSON key address_line_1.
 */
package sim.plan

import com.google.gson.annotations.SerializedName

data class MMSDeliveryDetail(
        @SerializedName("zipcode") val zipcode: String,
        @SerializedName("country") val country: String,
        @SerializedName("unit") val unit: String,
        @SerializedName("block") val block: String,
        @SerializedName("address_line_1") val addressLine_1: String)
