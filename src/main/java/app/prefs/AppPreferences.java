package app.prefs;

import android.content.Context;

import app.payment.prefs.PreferenceStore;
import app.storage.BasePreferences;

/** The "user_guide" store (launch count, reminder flags) as a {@link BasePreferences}. */
public class AppPreferences extends PreferenceStore implements BasePreferences {
    public AppPreferences(Context context) {
        super(context);
    }

    /** How many times the app was launched. */
    public int getLaunchCount() {
        return getSharedPreferences().getInt("launch_count", 0);
    }
}
