package app.remoteconfig2

import android.util.Log
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import app.flags.RemoteStringSource
import dashboard.boost.a_2
import org.json.JSONException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Resolves string keys from the activated values, then the defaults; the result is never null.
 */
class RemoteConfigStringSource(private val remoteConfig: FirebaseRemoteConfig): RemoteStringSource {

    /**
     * Reads the activated value first (notifying the listeners), then falls back to the defaults.
     */
    override fun resolve(key: String): String {
        val handler = remoteConfig.g
        val activatedConfigs = ConfigGetParameterHandler.a(handler.c)
        val value: String? = if (activatedConfigs != null) {
            try {
                // A JSONException from the lookup counts as no activated value, and the defaults
                // are tried instead.
                activatedConfigs.b.getString(key)
            } catch (e: JSONException) {
                null
            }
        } else {
            null
        }
        if (value != null) {
            // The configs are read again for the listeners; if that read gives null, nobody is
            // notified but the value is still returned.
            val configs = ConfigGetParameterHandler.a(handler.c)
            if (configs != null) {
                // Each listener gets its own task on handler.b, queued while the lock on handler.a
                // is held.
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
        // Reached only when neither source holds the key; the caller gets an empty string.
        Log.w(
            "FirebaseRemoteConfig",
            String.format("No value of type '%s' exists for parameter key '%s'.", "String", key)
        )
        return ""
    }
}
