package zc

import com.alsabex.selfcare.AmApplication
import com.alsabex.selfcare.di.AppGraph
import com.alsabex.selfcare.ui.fragment.BaseFragment

/**
 * Base of the screens that show the account's data: they name themselves for analytics and reach
 * the account's data layer and events through the app's core controller (the app graph).
 */
abstract class BaseDataFragment : BaseFragment() {
    abstract fun getScreenCategory(): String

    abstract fun getFragmentName(): String

    abstract fun getScreenName(): String

    fun getCoreController(): AppGraph = AmApplication.getInstance().getCoreController()
}
