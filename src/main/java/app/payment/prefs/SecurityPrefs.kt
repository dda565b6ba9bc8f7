package app.payment.prefs

import android.content.Context
import app.tooltip2.MenuItem2
import prefs.BooleanPreference

/**
 * The security settings screen's switches, each backed by its stored identity preference: how OTP
 * is verified (date of birth or passcode), touch id, and which changes need verification.
 */
class SecurityPrefs(context: Context) {
    private val identity = IdentityPreferences(context)

    @JvmField val dobToggle: MenuItem2.ToggleState = PreferenceToggle(identity.otpWithDob)
    @JvmField val passcodeToggle: MenuItem2.ToggleState = PreferenceToggle(identity.otpWithPin)
    @JvmField val touchIdToggle: MenuItem2.ToggleState =
        PreferenceToggle(BooleanPreference(identity, "security_touch_id_enabled", false))
    @JvmField val emailToggle: MenuItem2.ToggleState = PreferenceToggle(identity.emailUpdateSecurity)
    @JvmField val addressToggle: MenuItem2.ToggleState = PreferenceToggle(identity.addressUpdateSecurity)
    @JvmField val creditCardToggle: MenuItem2.ToggleState = PreferenceToggle(identity.creditCardSecurity)
    @JvmField val planUpdateToggle: MenuItem2.ToggleState = PreferenceToggle(identity.planSecurity)
    @JvmField val boostToggle: MenuItem2.ToggleState = PreferenceToggle(identity.boostSecurity)

    private val securityEnabled = BooleanPreference(identity, "security_enabled", true)

    /** Whether the account offers passcode security at all ("security_enabled", on unless turned off). */
    fun isSecurityEnabled(): Boolean = securityEnabled.get()

    /** A switch that reads and writes one stored boolean; never locked. */
    private class PreferenceToggle(private val preference: BooleanPreference) : MenuItem2.ToggleState {
        override fun isChecked(): Boolean = preference.get()
        override fun isLocked(): Boolean = false
        override fun setChecked(value: Boolean) = preference.set(value)
    }
}
