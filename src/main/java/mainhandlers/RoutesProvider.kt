package mainhandlers

import com.alsabex.selfcare.v2.main.MainActivity
import com.alsabex.selfcare.v2.main.navigation.controller.BaseFragmentNavigationController
import com.alsabex.selfcare.v2.main.navigation.data.Screen

/** Lets the tab navigator of [activity] leave the app, switch tabs and check it may navigate. */
class RoutesProvider(private val activity: MainActivity) : BaseFragmentNavigationController.NavigationCallbacks {
    override fun exitApp(): Boolean {
        activity.finish()
        return true
    }

    override fun navigateTo(screen: Screen) = activity.onScreenChanged(screen)

    override fun canNavigate(): Boolean = activity.isActive()
}
