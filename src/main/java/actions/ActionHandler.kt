package actions

import android.os.Bundle
import com.alsabex.api.model.common.Action

/** Carries out a server-sent [Action] (the host's ActionTracker does it). */
interface ActionHandler {
    fun handle(action: Action?, extraData: Bundle?)

    /** Carries out the action with no extra data. */
    fun handle(action: Action?) = handle(action, null)
}
