package app.analytics

import android.os.Build
import ew.b_2

/**
 * Unset phoneNumber and deviceId are empty strings, not null; OSVersion and deviceName are read
 * from Build when the object is created.
 */
data class DeviceDetails(
    @b_2("phoneNumber")
    var phoneNumber: String? = "",
    @b_2("deviceId")
    var deviceId: String? = "",
    @b_2("deviceType")
    var deviceType: String? = "AndroidApp",
    @b_2("OSVersion")
    var OSVersion: String?= "OSName:${Build.VERSION.RELEASE} SDKv:${Build.VERSION.SDK_INT}",
    @b_2("deviceName")
    var deviceName: String? = Build.MODEL
)
