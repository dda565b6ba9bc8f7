package analytics

import android.content.Context
import app.preferences.LocalSharedPreferences

/**
 * The tracker's own stored flags, such as which dashboard sections to show after a plan upgrade.
 */
class AnalyticsTrackerImpl(context: Context) : LocalSharedPreferences(context, "analytics_tracker"), tracking.AnalyticsTracker {
    override fun setParameter(key: String, value: String?, commit: Boolean) = putString(key, value, commit)
}
