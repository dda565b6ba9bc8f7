package preferences

import android.content.Context
import app.preferences.LocalSharedPreferences

/** The "discover" preferences: whether the discover (lifestyle) section is switched on. */
class DiscoverPreferences(context: Context) : LocalSharedPreferences(context, "discover") {
    fun setDiscoverEnabled(enabled: Boolean) = putBoolean("discover_enabled", enabled)
}
