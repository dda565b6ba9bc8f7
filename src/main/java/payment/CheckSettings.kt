package payment

import android.content.Context
import app.preferences.LocalSharedPreferences

/**
 * The card check options used before a plan change with a card on file, kept in the
 * "check_settings" preferences: two bypass options and whether the check sends its log.
 */
class CheckSettings(context: Context) : LocalSharedPreferences(context, "check_settings") {
    /** One stored option. */
    class Option(val isChecked: Boolean)

    val checkBypass1 = Option(getPreferences().getBoolean("check_bypass_1", false))
    val checkBypass2 = Option(getPreferences().getBoolean("check_bypass_2", false))
    val sendLog = Option(getPreferences().getBoolean("send_log", false))

    /** True once the options have been saved. */
    fun isConfigured(): Boolean = getPreferences().contains("check_bypass_1")
}
