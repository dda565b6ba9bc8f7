package eventbus

import androidx.lifecycle.LifecycleOwner
import eventmodels.AppEvent

/**
 * A screen that app events are dispatched to while it is not paused.
 */
interface EventSubscriber {
    fun isPaused(): Boolean

    /** The owner whose lifecycle bounds the subscription. */
    fun getViewModelStoreOwner(): LifecycleOwner

    fun dispatchEvent(event: AppEvent)
}
