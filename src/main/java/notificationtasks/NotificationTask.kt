package notificationtasks

import android.app.Activity
import app.tooltip.TooltipRequest

/**
 * A pushed notification queued on the tooltip queue: shown, by its [DisplayMode], in the order of
 * its priority among the other queued requests.
 */
class NotificationTask(priority: Int, payload: Any?, displayMode: DisplayMode, activity: Activity?) :
    TooltipRequest(priority, payload, displayMode, activity)
