package preferencestore

import android.content.SharedPreferences
import preferences.LoginPreference

/** [LoginPreference] kept in shared preferences: the logged-in user's id and auth token. */
class LoginPreferenceStore(private val prefs: SharedPreferences) : LoginPreference {
    val userId: String? get() = prefs.getString("user_id", null)
    val authToken: String? get() = prefs.getString("auth_token", null)
}
