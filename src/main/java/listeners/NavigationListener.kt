package listeners

import com.alsabex.selfcare.v2.main.navigation.data.Screen

/** Callbacks of the dashboard host that its tabs and dashboard screens call as they change. */
interface NavigationListener {
    fun onScreenChanged(screen: Screen)
    fun refreshDashboard()
    fun refreshAfterChange()
    fun refreshHome()

    /** Called once the dashboard has been built. */
    fun onDashboardReady() {}
}
