package app.eventbus

import android.os.Handler

/**
 * The bus the app's components subscribe to, each called on the handler it gives: for every
 * event, for the last sticky event as well, or only for the next event.
 */
interface EventBus {
    fun subscribe(subscriber: Any, handler: Handler)

    fun subscribeSticky(subscriber: Any, handler: Handler)

    fun subscribeOnce(subscriber: Any, handler: Handler)

    /** Calls [deliver] with every subscriber that is a [type], each on the handler it gave. */
    fun <T> post(type: Class<T>, deliver: (T) -> Unit)
}
