package settings

import android.database.ContentObserver

/** Marks [SettingsCache] dirty when the settings provider changes, so the next lookup empties it. */
class SettingsObserver : ContentObserver(null) {
    override fun onChange(selfChange: Boolean) {
        SettingsCache.dirty.set(true)
    }
}
