package notifications

import android.os.Handler
import dispatch.EventDispatcher
import notificationdata.NotificationModel

/** Hands pushed notifications to the screens listening for them, each on its own handler. */
class NotificationCenter {
    interface Listener {
        fun onNotification(notificationModel: NotificationModel)
    }

    private val dispatcher = EventDispatcher(Listener::class.java)

    fun addListener(listener: Listener, handler: Handler?) = dispatcher.addListener(listener, handler)

    fun removeListener(listener: Listener) = dispatcher.removeListener(listener)

    /** Tells every listener about [notificationModel]. */
    fun post(notificationModel: NotificationModel) = dispatcher.proxy.onNotification(notificationModel)
}
