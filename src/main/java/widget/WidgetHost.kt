package widget

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.poll.actions.ActionEvent

/**
 * What a widget renderer gets from its screen: context, pause state, view-model owner, event
 * dispatch and span count.
 */
interface WidgetHost {
    fun requireContext(): Context

    fun isPaused(): Boolean

    fun getViewModelStoreOwner(): LifecycleOwner

    fun dispatchEvent(event: ActionEvent)

    fun getSpanCount(): Int

    /** The page widget clicks are tracked under; null where the screen names none. */
    fun getPageName(): String? = null
}
