package settings

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * Holds the debug server overrides ("setting_server_subdomain", "setting_server_url") in the
 * app's default preferences, the file a settings screen's preferences write to.
 */
class ServerSettingsStore(context: Context) {
    val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}
