package prefs

import android.content.Context
import app.payment.prefs.PaymentPrefsHelper

/** The support screen's name for the call-back settings ([PaymentPrefsHelper]). */
class CallbackPreferences(context: Context?) : PaymentPrefsHelper(context) {
    /** Stores a support setting (email, FAQ category/section); [commit] writes it at once. */
    fun saveString(key: String, value: String?, commit: Boolean) = putString(key, value, commit)

    /** The number the call-back is made to. */
    fun saveContactNumber(number: String?) = putString("contact_number", number, false)

    /** The support WhatsApp number (the stored contact number). */
    fun getWhatsAppNumber(): String? = readString("contact_number")

    /** The company name the support contact is saved under. */
    fun getCompanyName(): String? = readString("company_name")

    /** True while a requested call-back has not come yet. */
    fun isCallbackPending(): Boolean = isWaitingForCallback()
}
