package app.payment.prefs

import android.content.Context
import app.preferences.LocalSharedPreferences

class PaymentPrefs(context: Context?) : LocalSharedPreferences(context, "payment_pref"), TransactionIdStore {

    override fun setTransactionId(value: String) {
        // Stored under the key "txn_id" in the "payment_pref" store.
        putString("txn_id", value, false)
    }
}
