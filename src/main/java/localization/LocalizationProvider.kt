package localization

import android.content.Context
import app.insurance.data.UserPreferences

/**
 * Holds the application context and the user's preferences, which localized texts are read
 * against; it adds no behaviour.
 */
class LocalizationProvider(val context: Context, val preferences: UserPreferences)
