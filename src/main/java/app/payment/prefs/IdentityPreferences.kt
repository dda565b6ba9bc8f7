package app.payment.prefs

import android.content.Context
import app.preferences.LocalSharedPreferences
import prefs.BooleanPreference

/**
 * The "identity" preferences: how the user is verified (OTP with date of birth or with passcode),
 * which changes need that verification, and the identity info texts.
 */
class IdentityPreferences(context: Context) : LocalSharedPreferences(context, "identity") {

    val otpWithDob = BooleanPreference(this, "otp_with_dob", false)
    val otpWithPin = BooleanPreference(this, "otp_with_pin", false)
    val emailUpdateSecurity = BooleanPreference(this, "security_email_update_enabled", true)
    val addressUpdateSecurity = BooleanPreference(this, "security_address_update_enabled", true)
    val creditCardSecurity = BooleanPreference(this, "security_credit_card_enabled", false)
    val boostSecurity = BooleanPreference(this, "security_boost_enabled", false)
    val planSecurity = BooleanPreference(this, "security_plan_enabled", false)

    /** Plan changes need the user's confirmation when plan security is on. */
    fun requiresConfirm() = planSecurity.get()

    fun setIdentityPrimaryInfo(info: String?) = putString("identity_primary_info", info, false)

    fun setIdentitySecondaryInfo(info: String?) = putString("identity_secondary_info", info, false)
}
