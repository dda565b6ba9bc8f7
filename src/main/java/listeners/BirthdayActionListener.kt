package listeners

import app.dashboard.birthday.BirthdayCard
import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog

/**
 * Listener of the birthday bonus payment dialog ([kind] 3): when the dialog closes it hands over
 * to the card's own action listener.
 */
class BirthdayActionListener(@JvmField val card: BirthdayCard, @JvmField val kind: Int) : CommonActionDialog.ActionListener {

    override fun dismiss() {
        card.actionListener?.dismiss()
    }
}
