/*
 * The app block of a telemetry record, with every field nullable; the property appEnv is written
 * under the JSON key appEnvironment.
 */
package telemetry.payload

import com.google.gson.annotations.SerializedName

data class AppDetails(
    @field:SerializedName("appCountry")
    val appCountry: String? = null,
    @field:SerializedName("appVersion")
    val appVersion: String? = null,
    @field:SerializedName("appName")
    val appName: String? = null,
    @field:SerializedName("appEnvironment")
    val appEnv: String? = null
)
