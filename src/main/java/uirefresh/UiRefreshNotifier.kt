package uirefresh

import android.os.Handler

/** Tells registered screens, each on its own handler, that the UI or the profile picture changed. */
class UiRefreshNotifier {

    interface OnUiRefreshRequiredListener {
        fun onUiRefreshRequired()
        fun onProfilePictureUpdated()
    }

    private val listeners = LinkedHashMap<OnUiRefreshRequiredListener, Handler>()

    @Synchronized
    fun addListener(listener: OnUiRefreshRequiredListener, handler: Handler) {
        listeners[listener] = handler
    }

    @Synchronized
    fun removeListener(listener: OnUiRefreshRequiredListener) {
        listeners.remove(listener)
    }

    @Synchronized
    fun notifyUiRefreshRequired() = listeners.forEach { (l, h) -> h.post { l.onUiRefreshRequired() } }

    @Synchronized
    fun notifyProfilePictureUpdated() = listeners.forEach { (l, h) -> h.post { l.onProfilePictureUpdated() } }
}

/** The app-wide UI services: one [UiRefreshNotifier] shared by every screen. */
object UiManager {
    private val refreshNotifier = UiRefreshNotifier()

    fun getRefreshNotifier() = refreshNotifier
}
