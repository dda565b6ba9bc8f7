/*
 * Does two separate jobs, chosen by constructor: the no-argument form lazily injects config and
 * credentials for buildUrl, while the holder-and-key form backs readCachedValue. buildUrl joins
 * the configured host with the given path over https and, when a user key is stored, appends that
 * key and optionally an MD5 digest. readCachedValue answers one settings key from a shared,
 * lock-guarded cache and falls back to a content provider query. Calling a method on an instance
 * built by the other constructor fails its cast.
 */
package app.urls

import android.database.Cursor
import logging.AppLog
import app.config.EnvironmentConfig
import app.insurance.data.CredentialsPreferences
import app.insurance.data.UserPreferences
import com.alsabex.api.ezkrypt.DigestAlgorithm
import com.alsabex.api.ezkrypt.EzKrypt
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.koin.java.KoinJavaComponent
import settings.CachedValueReader
import settings.ContextHolder
import settings.SettingsCache
import settings.SettingsObserver

class ServiceUrlBuilder : CachedValueReader {

    // Either the lazily injected config or the context holder of a settings lookup.
    private val configOrHolder: Any
    // Either the lazily injected credentials or the key of a settings lookup.
    private val credentialsOrKey: Any

    /**
     * The cast only works after the no-argument constructor; the Lazy resolves the config on first
     * read.
     */
    private val inAppConfig: EnvironmentConfig
        get() = (configOrHolder as Lazy<*>).value as EnvironmentConfig
    private val credentials: CredentialsPreferences
        get() = (credentialsOrKey as Lazy<*>).value as CredentialsPreferences

    constructor() {
        configOrHolder = KoinJavaComponent.inject<EnvironmentConfig>(EnvironmentConfig::class.java)
        credentialsOrKey = KoinJavaComponent.inject<CredentialsPreferences>(CredentialsPreferences::class.java)
    }

    constructor(holder: ContextHolder, key: String) {
        configOrHolder = holder
        credentialsOrKey = key
    }

    fun buildUrl(pathSegments: String, map: HashMap<Any, Any>?, shouldAppendUserKey: Boolean, shouldAppendHashUserKey: Boolean): String {
        val httpUrlBuilder = HttpUrl.Builder()
        val params = HashMap<String, String>()
        params["sin"] = UserPreferences.getInstance().serviceInstanceNumber
        // Removes the scheme and every slash, so the base URL must be a bare host or any path in
        // it is merged into the host name.
        val cleanDomainFromEnvironmentConfig = inAppConfig.baseUrl
            .replace("https://", "")
            .replace("http://", "")
            .replace("/", "")
        val urlString: String? = httpUrlBuilder.scheme("https")
            .host(cleanDomainFromEnvironmentConfig)
            .port(HttpUrl.defaultPort("https"))
            .addPathSegments(pathSegments)
            .build()
            .toString()
        val httpUrl = urlString?.toHttpUrlOrNull()
        val newBuilder =httpUrl?.newBuilder()
        AppLog.tag("ParamStringBuilder").log("")
        val userKey = credentials.userKey
        // Without a stored user key, the URL carries only the given path segments.
        if (userKey.isNullOrEmpty().not()) {
            val sessionKey = credentials.sessionKey
            // The digest covers a fixed leading hash, the user key and the session key joined by
            // semicolons, so it changes whenever the session key does.
            val sessionDigest = EzKrypt.digest("".toByteArray(), DigestAlgorithm.MD5) + ";" + userKey + ";" + sessionKey
            val digest = EzKrypt.digest(sessionDigest.toByteArray(), DigestAlgorithm.MD5)
            // The hash is only added together with the user key; asking for the hash alone adds
            // nothing.
            if (shouldAppendUserKey&&shouldAppendHashUserKey) {
                newBuilder?.addPathSegments("$userKey/$digest/")
            } else if(shouldAppendUserKey) {
                newBuilder?.addPathSegments("$userKey/")
            }
        }
        val url = newBuilder?.build().toString()
        AppLog.tag("StandAloneUrlGenerator").log(url)
        return url
    }

    override fun readCachedValue(): String? {
        var mValue:String? = null
        var mInit:Boolean = false
        val contentResolver = (configOrHolder as ContextHolder).context.contentResolver
        val key = credentialsOrKey as String
        val obj: Any
        // Every instance locks the same class object, so cache setup, clearing and lookups cannot
        // interleave across threads.
        synchronized(SettingsCache::class.java) {
            // First use creates the cache and registers an observer on the settings URI and its
            // descendants.
            if (SettingsCache.valueCache == null) {
                SettingsCache.dirty.set(false)
                SettingsCache.valueCache = HashMap<String, String>(16, 1.0f)
                SettingsCache.version = Any()
                contentResolver.registerContentObserver(SettingsCache.contentUri, true, SettingsObserver())
            } else if (SettingsCache.dirty.getAndSet(false)) {
                SettingsCache.valueCache.clear()
                SettingsCache.tokenCache.clear()
                SettingsCache.extraCache.clear()
                SettingsCache.keyCache.clear()
                SettingsCache.flagCache.clear()
                SettingsCache.version = Any()
            }
            // The version seen under the lock is passed to put along with the value fetched after
            // the lock is released.
            obj = SettingsCache.version
            // containsKey rather than a null check, so a key cached as null is answered without a
            // query.
            if (SettingsCache.valueCache.containsKey(key)) {
                mValue = SettingsCache.valueCache[key]
                mInit = true
            }
        }
        if (mInit) {
            return mValue
        }
        val query: Cursor? = contentResolver.query(SettingsCache.contentUri, null, null, arrayOf<String?>(key), null)
        if (query != null) {
            try {
                // An empty result is cached as null, so later reads skip the query.
                if (!query.moveToFirst()) {
                    SettingsCache.put(obj, key, null)
                    return null
                }
                mValue = query.getString(1)
            } finally {
                query.close()
            }
            if (mValue != null && mValue.equals(null)) {
                mValue = null
            }
            SettingsCache.put(obj, key, mValue)
            return mValue
        }
        // Reached only when the provider returns no cursor; null comes back and nothing is cached.
        return mValue
    }
}
