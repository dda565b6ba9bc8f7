package dashboard

import com.alsabex.selfcare.ui.fragment.BaseFragment

/**
 * Base of the screens opened from the dashboard's tabs: each gives its screen name (its tag) and
 * its title (the first message it logs).
 */
abstract class DashboardFragment : BaseFragment() {
    abstract fun getScreenName(): String

    abstract fun getTitle(): String

    override fun getScreenTag(): String = getScreenName()

    override fun getInitialMessage(): String = getTitle()
}
