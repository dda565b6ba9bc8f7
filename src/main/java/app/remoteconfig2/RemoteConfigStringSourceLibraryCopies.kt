// Copy of FirebaseRemoteConfig.getString(key) (ConfigGetParameterHandler internals) inlined into RemoteConfigStringSource by the shrinker;
// it reads private library fields, so it cannot compile; resolve() now calls the public getString instead.
package app.remoteconfig2

import android.util.Log
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import dashboard.boost.a_2
import org.json.JSONException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** RemoteConfigStringSource.resolve()'s former inlined body. */
internal abstract class RemoteConfigStringSourceLibraryCopies(private val remoteConfig: FirebaseRemoteConfig) {
    /**
     * Looks key up first in activatedConfigs, then in defaultConfigs, and returns an empty string
     * with a warning log when neither has it; a JSONException from either lookup counts as not
     * found.
     */
    fun resolve(key: String): String {
        val handler = remoteConfig.g
        val activatedConfigs = ConfigGetParameterHandler.a(handler.c)
        val value: String? = if (activatedConfigs != null) {
            try {
                activatedConfigs.b.getString(key)
            } catch (e: JSONException) {
                null
            }
        } else {
            null
        }
        // Only a value found in activatedConfigs queues the per-listener tasks; the configs are
        // read a second time here, and no task is queued if that read gives null.
        if (value != null) {
            val configs = ConfigGetParameterHandler.a(handler.c)
            if (configs != null) {
                // The loop holds the lock of the collection it iterates, so code that locks the
                // same collection cannot change it mid-loop.
                synchronized(handler.a) {
                    for (listener in handler.a) {
                        handler.b.execute(a_2(listener, key, configs, 1))
                    }
                }
            }
            return value
        }

        var defaultValue: String? = null
        val defaultConfigs = ConfigGetParameterHandler.a(handler.d)
        if (defaultConfigs != null) {
            try {
                defaultValue = defaultConfigs.b.getString(key)
            } catch (e: JSONException) {
            }
        }
        if (defaultValue != null) {
            return defaultValue
        }
        // Reached only when neither set holds key; the warning names the key and the String type
        // before the empty result is returned.
        Log.w(
            "FirebaseRemoteConfig",
            String.format("No value of type '%s' exists for parameter key '%s'.", "String", key)
        )
        return ""
    }
}
