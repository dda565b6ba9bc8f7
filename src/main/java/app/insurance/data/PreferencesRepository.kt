/*
 * Answers the app-state configuration by reading user fields from the credentials store and
 * personal details from the encrypted secure preferences. Both setters write plain string keys
 * into the credentials store.
 */
package app.insurance.data

import appstate.SphereConfig

class PreferencesRepository(
    private val credentials: CredentialsPreferences,
    private val secure: SecurePrefs,
    userPreferences: UserPreferences
) : SphereConfig {

    override val userId: String? get() = credentials.userId

    override val userType: String get() = credentials.refreshToken.orEmpty()

    override val userPhoneNo: String get() = credentials.accessToken

    /**
     * Date of birth and user name are decrypted again on every read, through
     * SecurePrefs.getDecrypted.
     */
    override val dateOfBirth: String get() = secure.dateOfBirth

    override fun setVerifiedEmail(verifiedEmail: String?) {
        credentials.putString("verified_email", verifiedEmail, false)
    }

    override val userName: String get() = secure.fullName

    override val e164PhoneNo: String get() = credentials.e164PhoneNumber

    override val formattedPhoneNo: String get() = credentials.e164PhoneNumber

    override val verifiedMail: String get() = credentials.verifiedEmail

    override fun setBillingAccountNumber(value: String) {
        credentials.putString("billing_account_number", value, false)
    }
}
