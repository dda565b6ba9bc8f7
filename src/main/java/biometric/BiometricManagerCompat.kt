package biometric

import android.hardware.biometrics.BiometricManager
import android.os.Build
import androidx.annotation.RequiresApi
import fingerprint.LegacyFingerprintManager

/**
 * Whether the device can authenticate with biometrics: the platform manager on API 29 and up, the
 * legacy fingerprint manager below.
 */
sealed class BiometricManagerCompat {
    abstract fun canAuthenticate(): Boolean

    @RequiresApi(Build.VERSION_CODES.Q)
    class Current(private val manager: BiometricManager) : BiometricManagerCompat() {
        override fun canAuthenticate(): Boolean =
            manager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
    }

    class Legacy(private val manager: LegacyFingerprintManager) : BiometricManagerCompat() {
        override fun canAuthenticate(): Boolean = manager.canAuthenticate()
    }
}
