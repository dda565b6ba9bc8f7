/*
 * Backs a PreferenceDataStore with a private SharedPreferences file named by the category's
 * sharedPrefName, keeping string and boolean values under keys prefixed with that same name. Reads
 * give the caller's default when the prefixed key is absent. Writes use apply, so they reach
 * memory at once and disk later.
 */
package featureflags

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceDataStore
import featureflags.Category

internal class SharedPreferencesStore(context: Context, category: Category) : PreferenceDataStore() {
    private val prefs: SharedPreferences =
        context.getSharedPreferences(category.sharedPrefName, Context.MODE_PRIVATE)
    /**
     * For sharedPrefName basic_prefs, the key login_email is stored as basic_prefs_login_email.
     */
    private val keyPrefix = category.sharedPrefName + "_"

    override fun getString(key: String, defaultValue: String?): String? =
        if (prefs.contains(key.prefixKey())) {
            prefs.getString(key.prefixKey(), defaultValue)
        } else {
            defaultValue
        }

    override fun putString(key: String, value: String?) {
        prefs.edit().putString(key.prefixKey(), value).apply()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        if (prefs.contains(key.prefixKey())) {
            prefs.getBoolean(key.prefixKey(), defaultValue)
        } else {
            defaultValue
        }

    override fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key.prefixKey(), value).apply()
    }

    private fun String.prefixKey() = "$keyPrefix$this"
}
