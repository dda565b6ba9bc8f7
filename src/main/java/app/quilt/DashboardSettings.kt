package app.quilt

import app.insurance.data.UserPreferences

/**
 * The settings a quilt page is loaded with, backed by the user's preferences.
 */
class DashboardSettings(val preferences: UserPreferences) {

    /** The locally stored switch under [key], or [default] when none is stored. */
    fun isEnabled(key: String?, default: Boolean): Boolean =
        preferences.getPreferences().getBoolean(key, default)

    /** Stores the switch a user set under [key]. */
    fun putBoolean(key: String?, value: Boolean) = preferences.putBoolean(key, value)
}
