package app.session

import app.dashboard.card.CardMapperUtils
import com.alsabex.selfcare.AmApplication

/**
 * Identifies this install to the backend: the device id header, the FCM token and the app signature.
 */
interface DeviceIdProvider {
    fun getFcmToken(): String?

    /** The push token the device metadata carries, i.e. the FCM token. */
    fun getDeviceToken(): String? = getFcmToken()

    val appSignature: String

    /** The persistent device UUID, created on first use and kept across launches. */
    fun getDeviceId(): String =
        CardMapperUtils.getDeviceUuid(AmApplication.getContext(), "com.alsabex.selfcare.tw").orEmpty()
}
