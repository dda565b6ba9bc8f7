package consumers

import com.alsabex.selfcare.dashboard.telco.view.BaseDashBoardFragment
import io.reactivex.functions.Consumer
import app.dashboard5.FileShareUtils

/**
 * Share events of the referral view model: [kind] 4 opens the system share sheet with the text on
 * the dashboard's activity; other kinds are not used.
 */
class ReferralConsumer(private val fragment: BaseDashBoardFragment, private val kind: Int) : Consumer<String> {
    override fun accept(text: String) {
        if (kind == 4) {
            fragment.activity?.let { FileShareUtils.shareText(it, null, text) }
        }
    }
}
