/*
 * Gson-mapped holder of the app's name, version and country; all three are mutable and default to
 * null.
 */
package app.analytics

import com.google.gson.annotations.SerializedName

data class AppDetails(
    @SerializedName("appName")
    var appName: String? = null,
    @SerializedName("appVersion")
    var appVersion: String? = null,
    @SerializedName("appCountry")
    var appCountry: String? = null
)
