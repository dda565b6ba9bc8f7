/*
 * Supplies app metadata for AppInfo: version, source name and market are constants, the business
 * unit key is copied from the environment config, the signature is recomputed on each read and the
 * label is resolved once in init.
 */
package app.appinfo

import android.content.Context
import android.content.pm.PackageManager
import app.config.EnvironmentConfig
import app.dashboard.card.CardMapperUtils
import com.alsabex.selfcare.AmApplication
import appstate.AppInfo

class AppInfoProvider(
    private val context: Context,
    environment: EnvironmentConfig,
) : AppInfo {

    override val appVersion = "6.71.0-TW"
    override val businessUnitKey: String = environment.BUSINESS_UNIT_KEY

    /**
     * Throws if the device id lookup returns null, because the result is forced non-null.
     */
    override val appSignature: String
        get() = CardMapperUtils.getDeviceUuid(context, "com.alsabex.selfcare.tw")!!

    override val appLabel: String

    override val sourceName = "MobApp_Disc_V1"

    override val market = "taiwan"

    init {
        val packageManager = AmApplication.getInstance().packageManager
        // Falls back to "(unknown)" when the package manager cannot find this package.
        appLabel = (try {
            packageManager
                .getApplicationInfo(AmApplication.getInstance().packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }?.let(packageManager::getApplicationLabel) ?: "(unknown)") as String
    }
}
