/*
 * newInstance stores four string resource ids in the arguments, and onCreateDialog reads them back
 * to build an AlertDialog whose two buttons both report through sendResult.
 */
package com.alsabex.selfcare.dashboard.telco.view.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A title/message dialog with a positive and a negative button; the pressed button is sent to the
 * target fragment's onActivityResult as RESULT_OK or RESULT_CANCELED.
 */
class ConfirmationDialog : DialogFragment() {

    /**
     * The ids come from the arguments, which the fragment keeps when it is recreated, so a rebuilt
     * dialog shows the same texts; requireArguments throws if the dialog was made without
     * newInstance.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
                .setTitle(args.getInt(KEY_TITLE))
                .setMessage(args.getInt(KEY_MESSAGE))
                .setPositiveButton(args.getInt(KEY_POSITIVE)) { _, _ -> sendResult(Activity.RESULT_OK) }
                .setNegativeButton(args.getInt(KEY_NEGATIVE)) { _, _ -> sendResult(Activity.RESULT_CANCELED) }
                .create()
    }

    private fun sendResult(resultCode: Int) {
        // Without a target fragment nothing is sent, and the intent is always null, so only the
        // result code carries the user's choice.
        targetFragment?.onActivityResult(targetRequestCode, resultCode, null)
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"
        private const val KEY_POSITIVE = "positive"
        private const val KEY_NEGATIVE = "negative"

        /**
         * Each id must be a string resource; they are stored as ints so that the Bundle can hold
         * them.
         */
        fun newInstance(@StringRes title: Int, @StringRes message: Int, @StringRes positive: Int,
                        @StringRes negative: Int) = ConfirmationDialog().apply {
            arguments = Bundle().apply {
                putInt(KEY_TITLE, title)
                putInt(KEY_MESSAGE, message)
                putInt(KEY_POSITIVE, positive)
                putInt(KEY_NEGATIVE, negative)
            }
        }
    }
}
