/*
 * Runs as background work that reads the device advertising ID and reports it to the backend only
 * when it differs from the last saved one. A change in user agent first clears the saved ID,
 * forcing a resend, and may trigger CleverTap FCM token registration. Which login endpoint gets
 * the ID depends on a flag read through a preference-backed proxy of LoginFlags.
 */
package com.alsabex.selfcare.model.ads

import app.insurance.data.CleverTapPrefs as AdvertisingPreferences
import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import appcontext.AppContextHolder
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import app.flags3.LoginFlags
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import login.model.DeviceMeta
import featureflags.Category
import featureflags.CategoryInvocationHandler
import featureflags.SharedPreferencesStore as CategoryStore
import io.reactivex.Observable
import java.lang.reflect.Proxy
import logging.AppLog
import app.login.network.LoginApi
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import app.preferences.LocalSharedPreferences as BasePreferences
import appstate.SessionInfo
import app.insurance.data.UserPreferences

class AdvertisingJobService : JobIntentService() {

    companion object {
        private const val ADVERTISING_ID_KEY = "advertising_id_key"
    }

    private val adIdRepository: LoginApi by inject()

    private val sessionProvider: SessionInfo by inject()

    private val userPreferences: UserPreferences by inject()

    // Proxy backed by the preferences of the category declared on LoginFlags
    private val loginFlags: LoginFlags = run {
        // require throws while the service is constructed if LoginFlags is not an annotated
        // interface; the category selects the preferences store the proxy reads.
        val category = LoginFlags::class.java.getAnnotation(Category::class.java)
        require(LoginFlags::class.java.isInterface && category != null) {
            "Class ${LoginFlags::class.java} is not an interface or lacks @Category annotation"
        }
        Proxy.newProxyInstance(
            AppContextHolder.context.classLoader,
            arrayOf(LoginFlags::class.java),
            CategoryInvocationHandler(
                CategoryStore(AppContextHolder.context, category),
                LoginFlags::class.java.simpleName
            )
        ) as LoginFlags
    }

    private val userAgent: String = get(named("User-Agent"))


    public override fun onHandleWork(intent: Intent) {
        val applicationContext = applicationContext
        val cleverTapPrefs: BasePreferences = AdvertisingPreferences(this)
        // Null when the lookup throws or yields no ID, which skips the upload below.
        val advertisingId =
            try {
                AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id
            } catch (e: Exception) {
                null
            }


        // Store the current user agent and reset the saved advertising ID when it changed
        val savedUserAgent = userPreferences.getUserAgent()
        // An empty saved value counts as a change, while a user agent differing only in letter
        // case does not.
        if (savedUserAgent.isNullOrEmpty() || !savedUserAgent.equals(userAgent, ignoreCase = true)) {
            userPreferences.putString("user_agent", userAgent, false)
            // Blanking the saved ID makes any non-empty ID differ below, so it is sent again for
            // the new user agent.
            cleverTapPrefs.putString(ADVERTISING_ID_KEY, "", false)

            // Register the CleverTap FCM token if it is not registered yet
            val sharedPref = applicationContext.getSharedPreferences(
                "clevertap",
                Context.MODE_PRIVATE
            )
            // A missing fcm_token_registered key reads as false, so registration then runs.
            if (!sharedPref.getBoolean("fcm_token_registered", false))
                ClevertapUtils.registerFcmToken()
        }

        AppLog.d("Advertising ID onHandleWork")
        if (advertisingId != null) {
            val previousAdvertisingId = cleverTapPrefs.getPreferences().getString(ADVERTISING_ID_KEY, "")
            // Also true on first run, since a missing saved value reads as empty.
            if (advertisingId != previousAdvertisingId) {
                AppLog.d("Advertising ID task started")
                try {
                    val deviceMeta = DeviceMeta(advertisementId = advertisingId)
                    val updateDeviceObservable =
                        if (loginFlags.isLoginV4Enabled) {
                            adIdRepository.updateDevices(deviceMeta)
                            Observable.just(Any())
                        } else {
                            adIdRepository.updateDevice(
                                sessionProvider.getSessionId(),
                                deviceMeta
                            )
                        }
                    // Blocks this worker thread until the update observable terminates, so the ID
                    // is stored only afterwards.
                    updateDeviceObservable?.blockingSubscribe()
                    AppLog.d("Successfully updated Advertising ID as $advertisingId")
                    cleverTapPrefs.putString(
                        ADVERTISING_ID_KEY,
                        advertisingId!!,
                        false
                    )
                } catch (e: Exception) {
                    // Leaves the saved ID unchanged, so a later run retries the upload.
                    AppLog.d("Failed to update Advertising ID")
                }
            }
        }
    }
}
