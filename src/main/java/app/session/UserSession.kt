package app.session

interface UserSession {
    fun setAccessToken(v: String)
    fun setRefreshToken(v: String?)
    fun setRememberMe(v: Boolean)
    fun setMsisdn(v: String)
    fun getAccessToken(): String
    /**
     * Only the refresh token getter is nullable, so callers must handle a missing refresh token.
     */
    fun getRefreshToken(): String?
    fun getMsisdn(): String
    fun getUserId(): String
    fun setUserId(v: String)
    fun getLocale(): String
    fun isLoggedIn(): Boolean
    fun isRegistered(): Boolean
    fun isFirstRegister(): Boolean


    fun setDeviceId(v: String?)
    fun setBiometricEnabled(v: Boolean)
    fun setLanguage(v: String)
    fun setCountry(v: String)
    fun setEmail(v: String)
    fun setNotificationsEnabled(v: Boolean)

    fun invalidate()

    fun setRegistrationHash(value: String?)
    fun setCountryIso(value: String?)
    fun setRegistered(value: Boolean)
    fun setUserType(value: String?)
    fun setCountryCode(value: String?)
    fun setPhoneNumber(value: String?)
    fun setFirstRegister(value: Boolean)
    fun setTelcoStatus(value: String?)
    fun setTelcoUser(value: Boolean)
    val phoneNumber: String
    val userType: String
    val sessionKey: String
    val countryCode: String

    /** The account the signed-in profile belongs to. */
    fun setAccountId(value: String)

    /** The account's status as the profile reports it. */
    fun setStatus(value: String?)

    /** Whether the account's status is one that comes with a plan. */
    fun hasPlan(): Boolean

    fun setPlanId(value: String?)

    fun setPlanName(value: String?)

    /** Set once the profile's fields are stored for this session. */
    fun setProfileLoaded(value: Boolean)
}
