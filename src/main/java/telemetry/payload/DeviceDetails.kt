/*
 * The device block of a telemetry record, filled by default from android.os.Build, so OSVersion
 * reads like "OSName:14 SDKv:34"; deviceId is the only mutable field and starts null.
 */
package telemetry.payload

import android.os.Build
import com.google.gson.annotations.SerializedName

data class DeviceDetails(
    @field:SerializedName("OSVersion")
    val osVersion: String = "OSName:${Build.VERSION.RELEASE} SDKv:${Build.VERSION.SDK_INT}",
    @field:SerializedName("deviceName")
    val deviceName: String = Build.MODEL,
    @field:SerializedName("deviceId")
    var deviceID: String? = null,
    @field:SerializedName("deviceType")
    val deviceType: String = "AndroidApp"
)
