package app.analytics.actions

import android.os.Bundle
import com.alsabex.api.model.common.Action
import com.alsabex.instrumentation.clevertap.ClevertapUtils

/**
 * Base object for tracking an [Action]: actions without data are skipped,
 * the others are passed to CleverTap and then to [onTrack].
 */
abstract class BaseActionTracker : ActionTracker {

    abstract fun shouldTrack(action: Action): Boolean
    abstract fun onTrack(action: Action, extraData: Bundle?)

    /**
     * Final, so subclasses cannot skip the null checks or the CleverTap profile update.
     */
    final override fun track(action: Action?, extraData: Bundle?) {
        if (action == null || action.data == null) {
            return
        }

        // Runs before onTrack for every action that carries data.
        ClevertapUtils.setCtProfileAttr(action)

        onTrack(action, extraData)
    }
}
