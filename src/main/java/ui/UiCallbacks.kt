package ui

import android.os.Handler
import app.eventbus.EventBus
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's [EventBus]: it keeps each subscriber with the handler it is to be called on, apart
 * for all events, sticky events and components that subscribe once for the app's life.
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

    /** A subscriber in more than one list is called once per event. */
    override fun <T> post(type: Class<T>, deliver: (T) -> Unit) {
        val targets = LinkedHashMap<Any, Handler>()
        targets.putAll(onceSubscribers)
        targets.putAll(stickySubscribers)
        targets.putAll(subscribers)
        targets.forEach { (subscriber, handler) ->
            if (type.isInstance(subscriber)) handler.post { deliver(type.cast(subscriber)!!) }
        }
    }
}
