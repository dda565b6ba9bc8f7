package biometric

import androidx.biometric.BiometricPrompt

/** Callbacks for the biometric prompt of the PIN screens. */
object BiometricCallbacks {

    /** Runs [onSuccess] on a recognised biometric and hands errors to [onError]. */
    class AuthCallbackAdapter(
        private val onSuccess: () -> Unit,
        private val onError: (errorCode: Int, errString: CharSequence) -> Unit
    ) : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            onSuccess()
        }

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            onError(errorCode, errString)
        }
    }
}
