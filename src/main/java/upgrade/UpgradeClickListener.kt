package upgrade

import android.content.DialogInterface
import com.alsabex.selfcare.v2.main.LegacyDashboardActivity

/**
 * Positive button of the circles switch dialogs: opens the early upgrade screen (2014). [kind]
 * tells the offer (2) from the retry after a failed upgrade (4); both lead to the same screen.
 */
class UpgradeClickListener(
    private val activity: LegacyDashboardActivity,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        activity.createFragmentForTab(2014, kind == 4)
    }
}
