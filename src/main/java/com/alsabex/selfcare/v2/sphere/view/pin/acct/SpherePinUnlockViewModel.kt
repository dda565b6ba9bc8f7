package com.alsabex.selfcare.v2.sphere.view.pin.acct

import account.SphereAccountRepository
import androidx.lifecycle.ViewModel
import app.session.UserSession
import com.alsabex.selfcare.v2.sphere.crypto.SphereCrypt
import pinreset.SphereTransferViewModel

/**
 * Unlocks the account with its PIN: checks the PIN against the stored hash, counts failed tries
 * and locks PIN entry for a while after too many.
 */
class SpherePinUnlockViewModel(
    private val session: UserSession,
    private val accountRepository: SphereAccountRepository
) : ViewModel() {

    /** The PIN typed so far. */
    @JvmField
    var pin: String? = null

    /** Checks [pin] and reports the outcome to [flow]'s PIN verification. A null PIN is ignored. */
    fun verifyPin(flow: SphereTransferViewModel, pin: String?, fromBiometric: Boolean) {
        if (pin == null) return
        val valid = fromBiometric || SphereCrypt.matchesHash(session.getUserId(), pin, accountRepository.getSpherePin().orEmpty())
        if (valid) {
            accountRepository.setSphereForgotPinAttempts(0)
            flow.notifyPinVerification.value = Result.success(Unit)
        } else {
            val attempts = accountRepository.getSphereForgotPinAttempts() + 1
            accountRepository.setSphereForgotPinAttempts(attempts)
            accountRepository.setSphereForgotPinAttemptTime(System.currentTimeMillis())
            if (attempts >= MAX_ATTEMPTS) {
                accountRepository.setSphereForgotPinTimeout(System.currentTimeMillis() + LOCK_MILLIS)
            }
            flow.notifyPinVerification.value = Result.failure(IllegalArgumentException("Invalid PIN"))
        }
    }

    private companion object {
        const val MAX_ATTEMPTS = 3
        const val LOCK_MILLIS = 30 * 60 * 1000L
    }
}
