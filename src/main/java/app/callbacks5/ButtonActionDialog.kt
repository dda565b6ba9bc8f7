package app.callbacks5

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.listeners.ClickActionListener

/**
 * A dialog with a title, a message and one button, from the arguments "x-title", "x-msg",
 * "x-btn1", "x-btn1-act" (the button's deep link) and "x-cancellable". The button goes through
 * ClickActionListener: it reports RESULT_OK with the action to the target fragment, or opens the
 * deep link when there is none.
 */
open class ButtonActionDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments
        isCancelable = args?.getBoolean("x-cancellable", true) ?: true
        return AlertDialog.Builder(requireContext())
            .setTitle(args?.getString("x-title"))
            .setMessage(args?.getString("x-msg"))
            .setPositiveButton(args?.getString("x-btn1"), null)
            .create()
    }

    override fun onStart() {
        super.onStart()
        (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)
            ?.setOnClickListener(ClickActionListener(this, 4))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
