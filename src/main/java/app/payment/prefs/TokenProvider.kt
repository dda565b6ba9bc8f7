package app.payment.prefs

import android.content.Context
import app.preferences.LocalSharedPreferences
import org.koin.java.KoinJavaComponent

/**
 * The "notification_preference" file: the FCM registration token and when the bonus and referral
 * histories were last viewed (items added after that get a "new" badge).
 */
class TokenProvider(context: Context) : LocalSharedPreferences(context, "notification_preference") {

    val registrationToken: String?
        get() = getPreferences().getString("registration_token", null)

    /** Epoch millis of the last bonus history visit, 0 if never. */
    val bonusWindowStart: Long
        get() = getPreferences().getLong("bonus_history_last_viewed", 0L)

    /** Epoch millis of the last referral history visit, 0 if never. */
    val referralWindowStart: Long
        get() = getPreferences().getLong("bonus_history_referrals_last_viewed", 0L)

    companion object {
        /** The app-wide instance from Koin. */
        @JvmStatic
        fun getInstance(): TokenProvider = KoinJavaComponent.get(TokenProvider::class.java)
    }
}
