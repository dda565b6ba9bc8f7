/*
 * Dialog with one positive button and a formatted notice. It inflates its layout, sizes its window
 * in onStart, and wires the button and the text in onViewCreated.
 */
package app.sphere.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.alsabex.selfcare.tw.R
import app.click.ClickDispatcher
import app.text.TextFormatter
import app.ui.click.BaseDialogFragment
import app.dashboard5.ViewUtils

class SphereDeleteAcctSuccessDialog : BaseDialogFragment() {

    companion object {
        const val DEFAULT_CODE = 0
        /** Class-init marker read by the Java click dispatcher. */
        const val CLASS_INIT = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sphere_delete_acct_success, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // The width is 0.9 of the screen width, so 1080 px gives 972 px, and the height wraps
            // the content. This is done in onStart because the dialog's window exists by then.
            val width = ViewUtils.screenWidth(this@SphereDeleteAcctSuccessDialog.context) * .9f
            window?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(R.id.btnPos).setOnClickListener(ClickDispatcher(this, 13))
        // The message string passes through TextFormatter.format before it is shown.
        view.findViewById<TextView>(R.id.tvNotice).text =
            TextFormatter.format(getString(R.string.sphere_del_acct_success_dialog_msg))
    }

}
