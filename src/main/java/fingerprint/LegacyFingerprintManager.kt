package fingerprint

import android.content.Context
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

/**
 * Fingerprint support on devices older than API 29, read through the support library.
 */
class LegacyFingerprintManager(context: Context) {
    private val manager = FingerprintManagerCompat.from(context)

    /** True when the device has a fingerprint sensor and at least one enrolled finger. */
    fun canAuthenticate(): Boolean = manager.isHardwareDetected && manager.hasEnrolledFingerprints()
}
