package app.payment.prefs

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.preferences.LocalSharedPreferences
import org.koin.java.KoinJavaComponent

/**
 * The "user_guide" preferences: which tips and dialogs were already shown, launch and boost counts.
 */
open class PreferenceStore(context: Context) : LocalSharedPreferences(context, "user_guide") {

    /** Whether the discover landing page was visited, for screens that show a "new" dot. */
    val discoverLandingVisited = MutableLiveData<Boolean>()

    /** Records that the movie save-button dialog was shown, so it is not shown again. */
    fun commit() = putBoolean("movie_details_save_button_dialog_shown", true)

    /** The stored string, or [default] when absent; [remove] also deletes the key once read. */
    fun readString(key: String, default: String, remove: Boolean): String {
        val value = preferences.getString(key, default) ?: default
        if (remove) save(preferences.edit().remove(key), false)
        return value
    }

    /** The stored flag, or [default] when absent. */
    fun readBoolean(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    /** Stores a string under [key]; [commit] writes synchronously. */
    fun saveValue(key: String, value: String, commit: Boolean) = putString(key, value, commit)

    companion object {
        /** The app-wide store from Koin. */
        @JvmStatic
        fun getInstance(): PreferenceStore = KoinJavaComponent.get(PreferenceStore::class.java)

        /** Same store as [getInstance]. */
        @JvmStatic
        fun preferences(): PreferenceStore = getInstance()
    }

    /** Set when the user claims a daily pack giveaway, for screens that refresh on a claim. */
    val claimed = MutableLiveData<Boolean>()
}
