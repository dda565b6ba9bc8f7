package app.payment.prefs

import android.content.Context
import app.preferences.LocalSharedPreferences

class PaymentPrefs(context: Context?) : LocalSharedPreferences(context, "payment_pref"), TransactionIdStore {

    override fun setTransactionId(value: String) {
        // Stored under the key "txn_id" in the "payment_pref" store.
        putString("txn_id", value, false)
    }

    /** The stored "send the billing token" switch: checked, a billing-address save goes with the token. */
    @JvmField
    val checkBox = StoredSwitch(this, "billing_token_checked")

    /** An on/off switch kept in these preferences. */
    class StoredSwitch(private val prefs: LocalSharedPreferences, private val key: String) {
        fun isChecked(): Boolean = prefs.getPreferences().getBoolean(key, false)
    }
}
