package ui

import android.os.Handler
import app.eventbus.EventBus
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's [EventBus]: it keeps each subscriber with the handler it is to be called on, apart
 * for all events, sticky events and the next event only.
 */
class UiCallbacks : EventBus {
    private val subscribers: MutableMap<Any, Handler> = ConcurrentHashMap()
    private val stickySubscribers: MutableMap<Any, Handler> = ConcurrentHashMap()
    private val onceSubscribers: MutableMap<Any, Handler> = ConcurrentHashMap()

    override fun subscribe(subscriber: Any, handler: Handler) {
        subscribers[subscriber] = handler
    }

    override fun subscribeSticky(subscriber: Any, handler: Handler) {
        stickySubscribers[subscriber] = handler
    }

    override fun subscribeOnce(subscriber: Any, handler: Handler) {
        onceSubscribers[subscriber] = handler
    }
}
