package app.payment.prefs

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.preferences.LocalSharedPreferences
import org.koin.java.KoinJavaComponent

/**
 * The "user_guide" preferences: which tips and dialogs were already shown, launch and boost counts.
 */
class PreferenceStore(context: Context) : LocalSharedPreferences(context, "user_guide") {

    /** Whether the discover landing page was visited, for screens that show a "new" dot. */
    val discoverLandingVisited = MutableLiveData<Boolean>()

    /** Records that the movie save-button dialog was shown, so it is not shown again. */
    fun commit() = putBoolean("movie_details_save_button_dialog_shown", true)

    companion object {
        /** The app-wide store from Koin. */
        @JvmStatic
        fun getInstance(): PreferenceStore = KoinJavaComponent.get(PreferenceStore::class.java)
    }
}
