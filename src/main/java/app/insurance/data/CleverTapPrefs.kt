/*
 * Gives the "clevertap" shared preferences file its own preferences class.
 */
package app.insurance.data

import android.content.Context
import app.preferences.LocalSharedPreferences

class CleverTapPrefs(context: Context) :
    LocalSharedPreferences(context, "clevertap")
