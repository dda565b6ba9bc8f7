package actions

import com.alsabex.selfcare.dashboard.telco.view.BaseDashBoardFragment
import io.reactivex.functions.Consumer

/**
 * Navigation events of the referral view model: [kind] 4 opens the deep link through the
 * dashboard's host; other kinds are not used.
 */
class ActionConsumer(private val fragment: BaseDashBoardFragment, private val kind: Int) : Consumer<String> {
    override fun accept(deeplink: String) {
        if (kind == 4 && fragment.isAdded) {
            fragment.uiController.handleDeeplink(deeplink, "", null)
        }
    }
}
