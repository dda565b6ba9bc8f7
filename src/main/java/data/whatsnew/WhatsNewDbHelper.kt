/*
 * Creates the LocalSharedPreferences store named "whats_new" for the given context.
 */
package data.whatsnew

import android.content.Context
import app.preferences.LocalSharedPreferences as BaseStore

class WhatsNewDbHelper(context: Context) : BaseStore(context, "whats_new")
