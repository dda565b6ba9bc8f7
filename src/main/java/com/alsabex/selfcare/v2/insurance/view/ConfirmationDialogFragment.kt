package com.alsabex.selfcare.v2.insurance.view

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Yes/no question of the insurance screens; the answer goes to [callback] with the dialog's
 * arguments, or, once the dialog is recreated without it, to the screen that shows it.
 */
class ConfirmationDialogFragment : DialogFragment() {

    /** What the user answers to a [ConfirmationDialogFragment]. */
    interface ConfirmationDialogCallback {
        fun onConfirm(data: Bundle?)
        fun onCancel(data: Bundle?)
    }

    var callback: ConfirmationDialogCallback? = null

    private fun answerTarget(): ConfirmationDialogCallback? =
        callback ?: targetFragment as? ConfirmationDialogCallback

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments ?: Bundle()
        return MaterialAlertDialogBuilder(requireContext())
            .setMessage(args.getString("x-msg"))
            .setPositiveButton(args.getString("x_pos_btn")) { _, _ -> answerTarget()?.onConfirm(arguments) }
            .setNegativeButton(args.getString("x_neg_btn")) { _, _ -> answerTarget()?.onCancel(arguments) }
            .create()
    }
}
