package app.payment.prefs

import android.content.Context
import app.preferences.LocalSharedPreferences

/** The "contact" preferences: support's e-mail, contact and FAQ place, as the backend sent them. */
class ContactPreferences(context: Context) : LocalSharedPreferences(context, "contact") {

    fun setContact(contact: String) = putString("contact", contact, false)

    /** Support's e-mail address. */
    val supportEmail: String
        get() = getPreferences().getString("email", "") ?: ""
}
