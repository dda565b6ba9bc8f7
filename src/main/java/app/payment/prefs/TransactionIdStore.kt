/*
 * A single setter for storing a transaction id, implemented by PaymentPrefs under key txn_id.
 */
package app.payment.prefs

interface TransactionIdStore {
    fun setTransactionId(value: String)
}
