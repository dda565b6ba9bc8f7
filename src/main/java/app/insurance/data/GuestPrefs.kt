package app.insurance.data

import android.content.Context
import app.preferences.LocalSharedPreferences

/**
 * GuestPrefs
 * Preferences kept in the "guest" file; records whether a login was tried.
 */
class GuestPrefs(context: Context) :
    LocalSharedPreferences(context, "guest"), TriedLoginStore {

    /**
     * This overwrites any earlier value stored under "tried_login" in the "guest" file.
     */
    override fun setTriedLogin(value: Boolean) {
        putBoolean("tried_login", value)
    }
}
