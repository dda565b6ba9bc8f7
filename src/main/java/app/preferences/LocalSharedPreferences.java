package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import timber.log.Timber;

/**
 * One named private SharedPreferences file; subclasses pick the name and add typed keys.
 * Every write is logged under the "LocalSharedPreferences" tag.
 */
public class LocalSharedPreferences {

    public final Context context;
    public final String prefName;

    public LocalSharedPreferences(Context context, String prefName) {
        this.context = context.getApplicationContext();
        this.prefName = prefName;
    }

    public Context getAppContext() {
        return context;
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    /** The same file as {@link #getPreferences()}, under the name the reminder helpers use. */
    public SharedPreferences getPrefs() {
        return getPreferences();
    }

    public SharedPreferences getSharedPreferences() {
        return getPreferences();
    }

    /** Commits the edit at once when {@code commit} is set, else applies it in the background. */
    public void save(SharedPreferences.Editor editor, boolean commit) {
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public void putString(String key, String value, boolean commit) {
        save(getPreferences().edit().putString(key, value), commit);
        logSave(key, value);
    }

    public void putBoolean(String key, boolean value) {
        save(getPreferences().edit().putBoolean(key, value), false);
        logSave(key, value);
    }

    public void putInt(String key, int value) {
        save(getPreferences().edit().putInt(key, value), false);
        logSave(key, value);
    }

    public void putLong(String key, long value) {
        save(getPreferences().edit().putLong(key, value), false);
        logSave(key, value);
    }

    /** The stored string, or null when the key is absent. */
    public String readString(String key) {
        return getPreferences().getString(key, null);
    }

    public void clear() {
        save(getPreferences().edit().clear(), false);
        Timber.tag("LocalSharedPreferences").d("clear: mPrefName=%s", prefName);
    }

    /** Stores a boolean flag, such as the dashboard sections to show after a plan change. */
    public void setFlag(String key, boolean value) {
        putBoolean(key, value);
    }

    private void logSave(String key, Object value) {
        Timber.tag("LocalSharedPreferences").d("saveString: mPrefName=%s, key=%s, value=%s", prefName, key, value);
    }

    /** Stores {@code value} under {@code key}, applied in the background. */
    public void putString(String key, String value) {
        putString(key, value, false);
    }
}
