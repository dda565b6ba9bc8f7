/*
 * Each interface method is a flag. Calls go through a reflection proxy whose
 * CategoryInvocationHandler answers them from a SharedPreferencesStore built from the @Category
 * annotation. Holder makes the proxy lazily on the first getFlags call, so
 * AppContextHolder.context must be set by then.
 */
package secretprefs

import app.flags2.FeatureFlag
import appcontext.AppContextHolder
import featureflags.Category
import featureflags.CategoryInvocationHandler
import featureflags.SharedPreferencesStore
import java.lang.reflect.Proxy

/** Flags of the hidden developer settings, read through a proxy over their preference file. */
@Category(name = "Secret Prefs", sharedPrefName = "secret_prefs")
interface SecretPrefs {

    @FeatureFlag(title = "Opt-in popup", defaultVal = true, key = "opt_in_enabled")
    fun isOptInEnabled(): Boolean

    @FeatureFlag(title = "Unlimited onboarding", defaultVal = true, key = "unlimited_onboarding_enabled")
    fun isUnlimitedOnboardingEnabled(): Boolean

    @FeatureFlag(title = "Hide unlimited for logged-in users", key = "hide_unlimited_for_logged_in")
    fun hideUnlimitedForLoggedIn(): Boolean

    /** Holds the one proxy of these flags, made on first use. */
    object Holder {
        /**
         * Renames the generated getter, which would otherwise clash on the JVM with getFlags
         * below.
         */
        @get:JvmName("flagsRef")
        private val flags: SecretPrefs by lazy {
            // Throws if the @Category annotation is absent; it supplies the preference file the
            // store reads.
            val category = SecretPrefs::class.java.getAnnotation(Category::class.java)!!
            val context = AppContextHolder.context
            Proxy.newProxyInstance(
                context.classLoader,
                arrayOf<Class<*>>(SecretPrefs::class.java),
                CategoryInvocationHandler(SharedPreferencesStore(context, category), SecretPrefs::class.java.simpleName)
            ) as SecretPrefs
        }

        @JvmStatic
        fun getFlags(): SecretPrefs = flags
    }
}
