package app.payment.prefs

import android.content.Context
import app.preferences.LocalSharedPreferences

/**
 * The support call-back settings. A call-back request stores its time under
 * "callback_timestamp_key"; while that is less than a day old the request is pending, so no new
 * call-back is offered.
 */
open class PaymentPrefsHelper(context: Context?) : LocalSharedPreferences(context, "payment_pref") {

    fun isCallbackEnabled(): Boolean =
        System.currentTimeMillis() - getPreferences().getLong(CALLBACK_TIMESTAMP_KEY, 0L) < DAY_MS

    /** True while a requested call-back has not come yet. */
    fun isWaitingForCallback(): Boolean = isCallbackEnabled()

    private companion object {
        const val CALLBACK_TIMESTAMP_KEY = "callback_timestamp_key"
        const val DAY_MS = 24 * 60 * 60 * 1000L
    }
}
