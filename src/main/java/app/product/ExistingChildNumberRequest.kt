/*
 * Gson request body with a service instance number and service type, both defaulting to empty.
 */
package app.product

import com.google.gson.annotations.SerializedName

data class ExistingChildNumberRequest(
        @SerializedName("serviceInstanceNumber") val serviceInstanceNumber: String? = "",
        @SerializedName("serviceType") val serviceType: String? = "",
        )
