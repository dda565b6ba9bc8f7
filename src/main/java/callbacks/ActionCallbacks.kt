package callbacks

import android.os.Bundle
import app.analytics.actions.ActionTracker
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.v2.main.DashboardActionHandler

/**
 * Tracker handed to the dashboard's product popup: its button actions go to the handler's
 * activity, which passes each one to the controller that takes it.
 */
class ActionCallbacks(private val handler: DashboardActionHandler) : ActionTracker {

    override fun track(action: Action?, extraData: Bundle?) {
        handler.activity.track(action, extraData)
    }
}
