package notifications

import android.os.Handler
import dispatch.EventDispatcher

/** Tells the listening screens, each on its own handler, that the account was deactivated. */
class DeactivationManager {
    interface Listener {
        fun onDeactivationSuccess()
    }

    private val dispatcher = EventDispatcher(Listener::class.java)

    fun addListener(listener: Listener, handler: Handler?) = dispatcher.addListener(listener, handler)

    fun removeListener(listener: Listener) = dispatcher.removeListener(listener)

    fun notifyDeactivationSuccess() = dispatcher.proxy.onDeactivationSuccess()
}
