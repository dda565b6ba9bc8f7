package account

/**
 * The Sphere card's locally stored state: PIN, biometric status, forgot-PIN throttling and the
 * last order, top-up and passport order ids.
 */
interface SphereAccountRepository {

    fun setSpherePin(pin: String?)

    fun setSphereBiometricStatus(status: Int)

    fun getSpherePin(): String?

    fun getSphereBiometricStatus(): Int

    fun setSphereForgotPinAttempts(attempts: Int)

    fun getSphereForgotPinAttempts(): Int

    fun setSphereForgotPinTimeout(timeoutValue: Long)

    fun getSphereForgotPinTimeout(): Long

    fun setSphereForgotPinAttemptTime(attemptTime: Long)

    fun getSphereForgotPinAttemptTime(): Long

    fun setSphereLastOrderId(orderId: String?)

    fun getSphereLastOrderId(): String?

    fun setSphereLastTopupId(topupId: String?)

    fun getSphereLastTopupId(): String?

    fun getSpherePassportLastOrderId(): String?

    fun setSpherePassportLastOrderId(orderId: String?)

    /** Keeps the Sphere product id the dashboard's preferences name. */
    fun saveProductId(productId: String)

    /** The Sphere account number, kept once an order confirmed it; empty before that. */
    fun getAccountNumber(): String

    fun setAccountNumber(accountNumber: String)

    /** Sets the Sphere account status; 1 marks the account as refreshed and unlockable. */
    fun refreshAccount(status: Int)

    /** The stored Sphere account status set by [refreshAccount]; 0 before any refresh. */
    fun status(): Int

    /** The cached Sphere account data (the confirmed account number); empty when nothing is cached. */
    fun getCachedData(): String
}
