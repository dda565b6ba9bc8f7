/*
 * Supplies device identifiers for login. getFcmToken waits on the Firebase Messaging token task,
 * saves the token under "registration_token" and returns it; on any failure it logs the error and
 * returns null. appSignature comes from CardMapperUtils.getDeviceUuid, called with the context and
 * a fixed package string.
 */
package app.login

import android.content.Context
import app.payment.prefs.TokenProvider
import app.session.DeviceIdProvider
import app.dashboard.card.CardMapperUtils
import java.lang.StringBuilder
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import logging.AppLog

class LoginDataProvider(
    val context: Context,
    val preferences: TokenProvider
) : DeviceIdProvider {
    /**
     * Fetches the FCM registration token and stores it; returns null if it cannot be obtained.
     */
    override fun getFcmToken(): String? {
        return try {
            // Tasks.await blocks the calling thread until the task finishes. Its failures,
            // including being called on the main thread, land in the catch and yield null.
            val token = Tasks.await(FirebaseMessaging.getInstance().token)
            preferences.putString("registration_token", token, false)
            return token
        } catch (e: Exception) {
            AppLog.tag("LoginDataProviderImpl").error(
                StringBuilder("fcm error ")
                    .append(e)
                    .toString()
            )
            null
        }
    }

    /**
     * The !! turns a null from getDeviceUuid into a NullPointerException for every caller.
     */
    override val appSignature: String
        get() = CardMapperUtils.getDeviceUuid(
            context,
            "com.alsabex.selfcare.tw"
        )!!

}
