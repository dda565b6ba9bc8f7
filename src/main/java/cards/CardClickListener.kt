package cards

import android.app.Activity
import android.content.Intent
import android.view.View
import app.util2.DashboardUtils

/**
 * The intro's log-in and buy-a-plan buttons: opens the registration screen, with NAV_BUY_PLAN
 * when [buyPlan], and closes the intro.
 */
class CardClickListener(
    private val activity: Activity,
    private val buyPlan: Boolean = false
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = DashboardUtils.setRegistrationComponent(Intent(), activity)
        if (buyPlan) {
            intent.putExtra("NAV_BUY_PLAN", true)
        }
        activity.startActivity(intent)
        activity.finish()
    }
}
