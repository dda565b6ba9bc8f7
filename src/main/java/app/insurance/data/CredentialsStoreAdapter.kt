/*
 * Implements the user session by delegating every member not overridden here to the credentials
 * preferences. The overridden setters write fixed keys through putString or putBoolean, and the
 * overridden getters read the store's own properties back.
 */
package app.insurance.data

import app.session.UserSession

/**
 * CredentialsStoreAdapter
 * Exposes [CredentialsPreferences] through the [UserSession] interface.
 */
class CredentialsStoreAdapter(
    private val prefs: CredentialsPreferences
) : UserSession by prefs {

    override fun setRegistrationHash(value: String?) {
        prefs.putString("registration_hash", value, false)
    }

    override fun setCountryIso(value: String?) {
        prefs.putString("country_iso", value, false)
    }

    /**
     * Boolean setters call putBoolean, which takes no third argument, unlike the putString calls.
     */
    override fun setRegistered(value: Boolean) {
        prefs.putBoolean("registered", value)
    }

    override fun setUserType(value: String?) {
        prefs.putString("user_type", value, false)
    }

    override fun setCountryCode(value: String?) {
        prefs.putString("country_code", value, false)
    }

    /**
     * Clears the whole credentials store, not only the keys this adapter writes.
     */
    override fun invalidate() {
        prefs.clear()
    }

    override fun setPhoneNumber(value: String?) {
        prefs.putString("phone_number", value, false)
    }

    override fun setFirstRegister(value: Boolean) {
        prefs.putBoolean("first_register", value)
    }

    override fun setTelcoStatus(value: String?) {
        prefs.putString("telco_status", value, false)
    }

    override fun setTelcoUser(value: Boolean) {
        prefs.putBoolean("telco_user", value)
    }

    override val phoneNumber: String get() = prefs.phoneNumber
    override val userType: String get() = prefs.userType
    override val sessionKey: String get() = prefs.sessionKey
    override fun getUserId(): String = prefs.userId
    override val countryCode: String get() = prefs.countryCode

    /**
     * Unlike the other setters, the user ID goes through the store's own setter rather than a raw
     * key write.
     */
    override fun setUserId(value: String) {
        prefs.setUserId(value)
    }
}
