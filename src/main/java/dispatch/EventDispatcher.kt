package dispatch

import android.os.Handler
import android.os.Looper
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy

/**
 * The listeners of one callback interface, each with the handler it is called on. [proxy] is an
 * instance of that interface that passes every call on to all of them.
 */
class EventDispatcher<T : Any>(private val type: Class<T>) {
    private val notifier = app.event.EventDispatcher()

    @Volatile
    private var listeners: Map<T, Handler> = HashMap()

    val proxy: T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
        if (method.declaringClass == Any::class.java) {
            // equals, hashCode and toString answer for the proxy itself.
            when (method.name) {
                "equals" -> self === args?.get(0)
                "hashCode" -> System.identityHashCode(self)
                else -> "EventDispatcher(${type.simpleName})"
            }
        } else {
            val deliver = Runnable {
                notifier.notifyEach(listeners) { listener ->
                    try {
                        method.invoke(listener, *(args ?: emptyArray()))
                    } catch (e: InvocationTargetException) {
                        throw e.targetException
                    }
                }
            }
            // Screens join and leave on the main thread, so a call from another thread (an answer
            // from the bus) is handed out there: a screen that joined while it was on its way
            // (BillingAddressFragment fetches in onCreateView and joins in onStart) still hears it.
            if (Looper.myLooper() == Looper.getMainLooper()) deliver.run() else Handler(Looper.getMainLooper()).post(deliver)
            null
        }
    })

    /** Without a handler, calls reach [listener] on the looper of the thread adding it. */
    @JvmOverloads
    @Synchronized
    fun addListener(listener: T, handler: Handler? = null) {
        listeners = notifier.copyWith(listener, handler, listeners)
    }

    @Synchronized
    fun removeListener(listener: T) {
        listeners = notifier.copyWithout(listener, listeners)
    }

    /** [addListener] and [removeListener] as the older screens call them. */
    @JvmOverloads
    fun register(listener: T, handler: Handler? = null) = addListener(listener, handler)
    fun unregister(listener: T) = removeListener(listener)

    /** Adds [listener] only if it implements this dispatcher's interface. */
    fun addIfListening(listener: Any, handler: Handler?) {
        if (type.isInstance(listener)) {
            addListener(type.cast(listener), handler)
        }
    }
}
