package helpers

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.WeakHashMap

/**
 * Per-fragment callback registry, so listeners that only hold the fragment can reach the
 * callbacks its screen registered.
 */
object FragmentHelpers {

    private val registries = WeakHashMap<Fragment, CallbackRegistry>()

    @JvmStatic
    fun callbackRegistry(fragment: Fragment): CallbackRegistry =
            synchronized(registries) { registries.getOrPut(fragment) { CallbackRegistry() } }

    /** Callbacks of one fragment; each is dropped when the owner it was registered with is destroyed. */
    class CallbackRegistry {
        private val callbacks = mutableListOf<Any>()

        fun register(callback: Any, owner: LifecycleOwner) {
            callbacks.add(callback)
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) callbacks.remove(callback)
            })
        }

        /** The newest registered callback of [type], or null. */
        fun <T> find(type: Class<T>): T? = callbacks.filterIsInstance(type).lastOrNull()
    }
}
