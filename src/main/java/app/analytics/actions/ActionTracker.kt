package app.analytics.actions

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alsabex.api.model.common.Action

/**
 * A null action is allowed, so callers can pass it straight through.
 */
interface ActionTracker : actions.ActionHandler {

    /**
     * Tracks the given [action] with optional [extraData].
     */
    fun track(action: Action?, extraData: Bundle? = null)

    /** Handling an action is tracking it: the tracker runs what the action asks for. */
    override fun handle(action: Action?, extraData: Bundle?) = track(action, extraData)

    /** Records a tap on [element] of [screen] as a [category] / [action] analytics event. */
    fun trackAction(screen: String, element: String, category: String, action: String) =
        analytics.Tracker.trackEvent(screen, category, action, element, 0)

    /** Shares a won reward's [action] to Instagram ("brag"): the tracker performs its share_on_ig block. */
    fun brag2Ig(action: Action?) = track(action, null)

    /** Ends the sub flow [fragment] runs with [resultCode] and [data]; by default its screen is closed. */
    fun finishDiscoverySubFlow(fragment: Fragment, resultCode: Int, data: Intent) {
        fragment.parentFragmentManager.popBackStack()
    }
}
