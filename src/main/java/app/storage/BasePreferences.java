package app.storage;

import android.content.SharedPreferences;

/** A preferences file as the reminder helpers use it: its SharedPreferences and typed writes. */
public interface BasePreferences {
    SharedPreferences getPrefs();

    void putInt(String key, int value);

    void putBoolean(String key, boolean value);
}
