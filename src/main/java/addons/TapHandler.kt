package addons

import android.app.Dialog
import android.view.View

/**
 * Closes an add-on sheet when its dismiss button is tapped. [kind] is the button's listener slot as
 * the sheet passes it.
 */
class TapHandler(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
