package dashboardhelper

import com.alsabex.selfcare.AmApplication

/** Reloads the dashboard's data when a screen asks for a refresh. */
class DashboardHelper {
    /** Drops the cached plan so the dashboard fetches it again. */
    fun refresh() {
        AmApplication.getInstance().getDataManagers().getPlanManager().refresh()
    }
}
