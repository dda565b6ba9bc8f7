/*
 * Gson-mapped security payload holding a security code and destination country code.
 */
package app.sphere.model

import com.google.gson.annotations.SerializedName

class SecurityDetails(
    @SerializedName("security_code")
    val securityCode:String?=null,
    @SerializedName("destination_country_code")
    val destinationCountryCode:String?=null
)
