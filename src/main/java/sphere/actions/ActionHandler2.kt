/*
 * Contract to handle a nullable Action, optionally with a tracker, returning an ActionTracker, and
 * to observe trackers under a lifecycle.
 */
package sphere.actions

import androidx.lifecycle.LifecycleOwner
import app.analytics.actions.ActionTracker
import app.analytics.actions.BaseActionTracker
import com.alsabex.api.model.common.Action

interface ActionHandler2 {

    fun handleAction(action: Action?, tracker: ActionTracker? = null): ActionTracker?

    fun observe(tracker: BaseActionTracker, lifecycleOwner: LifecycleOwner?)

}
