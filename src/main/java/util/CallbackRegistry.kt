package util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.WeakHashMap

/**
 * Callbacks a screen offers to what it shows, kept per owner; each one is dropped when the
 * lifecycle it was registered with is destroyed.
 */
class CallbackRegistry private constructor() {

    /** What can be registered. */
    interface Callback

    private val callbacks = mutableListOf<Callback>()

    fun register(callback: Callback, lifecycleOwner: LifecycleOwner) {
        callbacks.add(callback)
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                callbacks.remove(callback)
            }
        })
    }

    companion object {
        private val registries = WeakHashMap<Any, CallbackRegistry>()

        @JvmStatic
        fun forOwner(owner: Any): CallbackRegistry =
            registries.getOrPut(owner) { CallbackRegistry() }
    }
}
