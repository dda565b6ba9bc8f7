package app.payment.prefs

import android.content.Context
import app.preferences.LocalSharedPreferences
import org.koin.java.KoinJavaComponent

/**
 * The user's payment choices in the "payment_pref" file: the checkbox options the payment
 * actions and the profile editor read, and the saved card shown on the card screens.
 */
class PaymentPreferences(context: Context) : LocalSharedPreferences(context, "payment_pref") {

    /** One checkbox option stored as a boolean, unchecked until set. */
    inner class Option(private val key: String) {
        fun isChecked(): Boolean = getPreferences().getBoolean(key, false)
    }

    @JvmField val primaryOption = Option("primary_option")
    @JvmField val rewardsOption = Option("rewards_option")
    @JvmField val cardOption = Option("card_option")
    @JvmField val autoPayCheckBox = Option("auto_pay")

    /** The saved card's number as shown, e.g. "xxxx xxxx xxxx 1234". */
    val maskedCardNumber: String?
        get() = readString("masked_card_number")

    val cardImageUrl: String?
        get() = readString("card_image_url")

    /** Whether the settings list offers the security (passcode) entry; on unless turned off. */
    fun isSecuritySettingEnabled(): Boolean = getPreferences().getBoolean("security_setting_enabled", true)

    companion object {
        /** The app-wide instance from Koin. */
        @JvmStatic
        fun getInstance(): PaymentPreferences = KoinJavaComponent.get(PaymentPreferences::class.java)
    }
}
