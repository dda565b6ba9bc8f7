package app.settings

import android.content.Context
import app.api3.ProfileRepository
import app.preferences.LocalSharedPreferences

/**
 * The "settings" preferences synced from the backend (help channels, support hours, app versions,
 * images); read back as the support screen's [ProfileRepository.ProfileState].
 */
class SettingsPreferences(context: Context) : LocalSharedPreferences(context, "settings"),
    ProfileRepository.ProfileState {

    private fun flag(key: String) = preferences.getBoolean(key, false)

    override fun isFaqEnabled() = flag("setting_faq_shown")

    override fun isLiveChatEnabled() = flag("setting_chat_shown")

    override fun isWhatsAppEnabled() = flag("setting_whatsapp_shown")

    override fun isEmailEnabled() = flag("setting_email_shown")

    override fun isVoicemailEnabled() = flag("setting_voicemail_shown")

    override fun isReportDataEnabled() = flag("setting_report_data_shown")

    override fun isNetworkScanEnabled() = flag("setting_network_shown")

    override fun getWhatsAppStartTime(): String? = preferences.getString("customer_service_start_time", null)

    override fun getWhatsAppEndTime(): String? = preferences.getString("customer_service_end_time", null)

    /** The newest app version published, as the backend last sent it. */
    val latestAppVersion: String
        get() = preferences.getString("settings_latest_app_version_android", "") ?: ""

    companion object {
        @JvmStatic
        fun getInstance() = SettingsPreferences(appcontext.AppContextHolder.context)
    }
}
