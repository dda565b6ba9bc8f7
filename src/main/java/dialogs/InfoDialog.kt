/*
 * Builds its content in code rather than from a layout: a vertical LinearLayout holding the title
 * text, the message text and the OK button, in that order, read from the arguments each time the
 * view is created.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.click.ActionClickListener

/**
 * Shows the "title" and "message" of its arguments with one OK button that closes it
 * (ActionClickListener kind 8).
 */
class InfoDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // With no arguments or no such key, the text is set to null and the view shows
            // nothing.
            addView(TextView(context).apply { text = arguments?.getString("title") })
            addView(TextView(context).apply { text = arguments?.getString("message") })
            addView(Button(context).apply {
                setText(android.R.string.ok)
                // this@InfoDialog passes the dialog itself, not the Button that a bare this would
                // mean inside the apply block.
                setOnClickListener(ActionClickListener(this@InfoDialog, 8))
            })
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
        const val requestCode = 0
    }
}
