package listeners

import android.content.DialogInterface
import com.alsabex.api.model.account.PopupModel
import com.alsabex.selfcare.v2.main.LegacyDashboardActivity

/**
 * Button of a dashboard popup: closes the dialog and, for [kind] 1, opens the popup's deep link
 * in [activity].
 */
class PopupButtonListener(
    private val popup: PopupModel,
    private val activity: LegacyDashboardActivity,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        val deeplink = popup.deeplink
        if (kind == 1 && !deeplink.isNullOrBlank()) {
            activity.handleDeeplink(deeplink, null, null)
        }
    }
}
