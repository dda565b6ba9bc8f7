package preferences

import android.content.Context
import app.preferences.LocalSharedPreferences

/** The app-wide "app" preferences the chat help screen holds. */
class AppPreferences(context: Context) : LocalSharedPreferences(context, "app")
