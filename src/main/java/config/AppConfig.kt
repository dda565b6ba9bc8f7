package config

/**
 * What the instrumentation dispatcher reports about the device, the user's account and the app.
 */
interface AppConfig {
    val deviceManager: DeviceManager
    val personalisedContentManager: PersonalisedContentManager
    val localeInfoManager: LocaleInfoManager

    fun getAppVersionName(): String
    fun getMsisdn(): String
    fun getCustomerID(): String
    fun getAccountServiceId(): String
    fun getCountryCode(): String
    fun getTelcoOperator(): String

    interface DeviceManager {
        fun getAdvertisingId(): String
    }

    /** The business and functional units the user's content is personalised for. */
    interface PersonalisedContentManager {
        fun getFunctionalUnitId(): String?
        fun getBusinessUnitId(): String?
    }

    interface LocaleInfoManager {
        /** True when the app talks to the production servers. */
        fun isProd(): Boolean
    }
}
