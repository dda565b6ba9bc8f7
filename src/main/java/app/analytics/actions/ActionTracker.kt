package app.analytics.actions

import android.os.Bundle
import com.alsabex.api.model.common.Action

/**
 * A null action is allowed, so callers can pass it straight through.
 */
interface ActionTracker {

    /**
     * Tracks the given [action] with optional [extraData].
     */
    fun track(action: Action?, extraData: Bundle? = null)
}
