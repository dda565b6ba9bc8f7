package cards

import android.view.KeyEvent
import android.view.View
import app.referral.ui.BottomSheetKeyListener
import com.alsabex.selfcare.dashboard.telco.view.BaseDashBoardFragment

/** Back press on the dashboard hides its open referral sheet first. */
class ReferralKeyListener(private val fragment: BaseDashBoardFragment) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        val sheet = fragment.referBottomSheet ?: return false
        return BottomSheetKeyListener(sheet).onKey(view, keyCode, event)
    }
}
