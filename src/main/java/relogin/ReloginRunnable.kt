package relogin

import com.alsabex.selfcare.v2.main.LegacyDashboardActivity

/**
 * Posted when the session has to be renewed: logs the user out so they sign in again. [kind] is the
 * request that asked for it (4: the relogin screen id 3001).
 */
class ReloginRunnable(private val activity: LegacyDashboardActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (!activity.isFinishing) activity.logout()
    }
}
