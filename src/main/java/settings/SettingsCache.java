package settings;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide cache of settings provider values. Readers lock on this class; valueCache stays null
 * until the first lookup registers the {@link SettingsObserver}. A new version object is made
 * whenever the caches are emptied, so results read under an older version are not stored.
 */
public final class SettingsCache {
    public static final Uri contentUri = Uri.parse("content://com.google.android.gsf.gservices");
    public static final AtomicBoolean dirty = new AtomicBoolean();
    public static HashMap<String, String> valueCache;
    public static final HashMap<String, Object> tokenCache = new HashMap<>();
    public static final HashMap<String, Object> extraCache = new HashMap<>();
    public static final HashMap<String, Object> keyCache = new HashMap<>();
    public static final HashMap<String, Object> flagCache = new HashMap<>();
    public static Object version;

    private SettingsCache() {
    }

    /** Caches value for key, unless the caches were emptied since version was read. */
    public static synchronized void put(Object version, String key, String value) {
        if (version == SettingsCache.version) {
            valueCache.put(key, value);
        }
    }
}
