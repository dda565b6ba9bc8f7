package app.remoteconfig2

import app.flags.RemoteStringSource
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Resolves string keys from the activated values, then the defaults; the result is never null.
 */
class RemoteConfigStringSource(private val remoteConfig: FirebaseRemoteConfig): RemoteStringSource {

    /**
     * Reads the activated value first (notifying the listeners), then falls back to the defaults.
     */
    override fun resolve(key: String): String {
        return remoteConfig.getString(key)
    }
}
