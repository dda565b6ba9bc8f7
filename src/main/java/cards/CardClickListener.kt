package cards

import android.app.Activity
import android.content.Intent
import android.view.View
import app.util2.DashboardUtils

/** The intro's log-in button: opens the registration screen and closes the intro. */
class CardClickListener(private val activity: Activity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.startActivity(DashboardUtils.setRegistrationComponent(Intent(), activity))
        activity.finish()
    }
}
