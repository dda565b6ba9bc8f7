/*
 * Gson-mapped device description; the OS version and model default to values read from
 * android.os.Build when an instance is built.
 */
package app.analytics

import android.os.Build
import com.google.gson.annotations.SerializedName

/**
 * phoneNumber and deviceId default to empty strings, not null.
 */
data class DeviceDetails(
    @SerializedName("phoneNumber")
    var phoneNumber: String? = "",
    @SerializedName("deviceId")
    var deviceId: String? = "",
    @SerializedName("deviceType")
    var deviceType: String? = "AndroidApp",
    @SerializedName("OSVersion")
    var OSVersion: String?= "OSName:${Build.VERSION.RELEASE} SDKv:${Build.VERSION.SDK_INT}",
    @SerializedName("deviceName")
    var deviceName: String? = Build.MODEL
)
