package appstate

/**
 * The logged-in user's stored details: ids, phone numbers, name, date of birth and verified email.
 */
interface SphereConfig {

    val userId: String?

    val userType: String

    val userPhoneNo: String

    val dateOfBirth: String

    fun setVerifiedEmail(verifiedEmail: String?)

    val userName: String

    val e164PhoneNo: String

    val formattedPhoneNo: String

    val verifiedMail: String

    fun setBillingAccountNumber(value: String)
}
