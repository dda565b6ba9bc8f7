package plan

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alsabex.api.model.account.PopupModel
import com.alsabex.selfcare.tellelin.TelleLinCustomDialogFragment

/**
 * Shows a purchase result popup over [fragment] as the plan's message dialog: its title, message
 * and button label. [kind] is the screen's observer slot as the screen passes it.
 */
class PopupObserver(private val fragment: Fragment, private val kind: Int) : Observer<PopupModel?> {
    override fun onChanged(popup: PopupModel?) {
        if (popup == null || !fragment.isAdded) return
        TelleLinCustomDialogFragment().apply {
            arguments = bundleOf("title" to popup.title, "desc" to popup.message, "btn_title" to popup.buttonTitle)
        }.show(fragment.childFragmentManager, "TelleLinCustomDialogFragment")
    }
}
