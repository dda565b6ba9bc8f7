/*
 * Gets the device id from its provider, and the app's label, version name and version code from
 * the package manager.
 */
package user

import android.content.Context
import app.session.DeviceIdProvider

/** The app and device identity sent with quest click-stream events. */
class UserInfo(private val context: Context, private val deviceIdProvider: DeviceIdProvider) {

    fun deviceId(): String = deviceIdProvider.getDeviceId()

    fun appName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    fun appVersion(): String? = packageInfo()?.versionName

    @Suppress("DEPRECATION")
    fun buildNumber(): String? = packageInfo()?.versionCode?.toString()

    /**
     * Any failure of the package lookup becomes null, which appVersion and buildNumber then
     * return.
     */
    private fun packageInfo() = runCatching { context.packageManager.getPackageInfo(context.packageName, 0) }.getOrNull()
}
