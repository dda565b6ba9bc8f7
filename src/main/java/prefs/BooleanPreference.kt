package prefs

import app.preferences.LocalSharedPreferences

/**
 * One boolean setting stored under [key] in [store], [default] until it is set.
 */
class BooleanPreference(
    private val store: LocalSharedPreferences,
    private val key: String,
    private val default: Boolean,
) {

    fun get(): Boolean = store.getPreferences().getBoolean(key, default)

    fun set(value: Boolean) = store.putBoolean(key, value)

    /** The setting as a switch reads it. */
    fun isChecked(): Boolean = get()
}
