package app.session

import app.dashboard.card.CardMapperUtils
import com.alsabex.selfcare.AmApplication

/**
 * Identifies this install to the backend: the device id header, the FCM token and the app signature.
 */
interface DeviceIdProvider {
    fun getFcmToken(): String?

    val appSignature: String

    /** The persistent device UUID, created on first use and kept across launches. */
    fun getDeviceId(): String =
        CardMapperUtils.getDeviceUuid(AmApplication.getContext(), "com.alsabex.selfcare.tw").orEmpty()
}
