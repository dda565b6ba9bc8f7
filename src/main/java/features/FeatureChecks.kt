package features

import android.os.Build

/**
 * Device checks for optional features.
 */
object FeatureChecks {
    /** True on Android 6 and later, whose key store backs the card check. */
    @JvmStatic
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}
