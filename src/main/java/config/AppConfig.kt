package config

import app.config.EnvironmentConfig
import app.insurance.data.CredentialsPreferences
import app.session.DeviceIdProvider
import appstate.AppInfo

/**
 * What the instrumentation dispatcher reports about the device, the user's account and the app: the
 * signed-in session, this install's device id, the app build's facts and the server it talks to.
 */
class AppConfig(
    private val session: CredentialsPreferences,
    private val device: DeviceIdProvider,
    private val appInfo: AppInfo,
    private val environment: EnvironmentConfig
) {
    val deviceManager = DeviceManager()
    val personalisedContentManager = PersonalisedContentManager()
    val localeInfoManager = LocaleInfoManager()

    fun getAppVersionName(): String = appInfo.appVersion
    fun getMsisdn(): String = session.phoneNumber
    fun getCustomerID(): String = session.userId
    fun getAccountServiceId(): String = session.preferences.getString("account_id", "").orEmpty()
    fun getCountryCode(): String = appInfo.market
    fun getTelcoOperator(): String = appInfo.appLabel

    inner class DeviceManager {
        fun getAdvertisingId(): String = device.getDeviceId()
    }

    /** The business and functional units the user's content is personalised for. */
    inner class PersonalisedContentManager {
        fun getFunctionalUnitId(): String? = null
        fun getBusinessUnitId(): String? = appInfo.businessUnitKey
    }

    inner class LocaleInfoManager {
        /** True when the app talks to the production servers. */
        fun isProd(): Boolean = !environment.prodUri.isNullOrEmpty() && environment.baseUrl == environment.prodUri
    }
}
