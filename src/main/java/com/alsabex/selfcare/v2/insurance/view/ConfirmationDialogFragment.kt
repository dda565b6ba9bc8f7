package com.alsabex.selfcare.v2.insurance.view

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Yes/no question of the insurance screens; the answer goes to [callback] with the dialog's
 * arguments.
 */
class ConfirmationDialogFragment : DialogFragment() {

    /** What the user answers to a [ConfirmationDialogFragment]. */
    interface ConfirmationDialogCallback {
        fun onConfirm(data: Bundle?)
        fun onCancel(data: Bundle?)
    }

    var callback: ConfirmationDialogCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments ?: Bundle()
        return MaterialAlertDialogBuilder(requireContext())
            .setMessage(args.getString("x-msg"))
            .setPositiveButton(args.getString("x_pos_btn")) { _, _ -> callback?.onConfirm(arguments) }
            .setNegativeButton(args.getString("x_neg_btn")) { _, _ -> callback?.onCancel(arguments) }
            .create()
    }
}
