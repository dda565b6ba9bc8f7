/*
 * Wraps AlertDialog.Builder and ProgressDialog so callers pass plain strings, listeners and
 * resource ids. createDialog adds a button only when its text is non-empty. showDialog reuses
 * createDialog with one positive button and then shows the result. createProgressDialog builds a
 * spinner the user cannot cancel.
 */
package com.alsabex.selfcare.ui.dialog

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** Builds the dashboard's plain dialogs: a message with up to two buttons, and a progress spinner. */
object DialogUtils {

    /** A button whose text is null or empty is left out. */
    @JvmStatic
    fun createDialog(
        context: Context,
        title: String?,
        message: String?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeListener: DialogInterface.OnClickListener?,
        positiveText: String?,
        negativeText: String?
    ): AlertDialog {
        val builder = AlertDialog.Builder(context).setTitle(title).setMessage(message)
        // The listener is dropped along with its button, so a listener passed without text never
        // runs.
        if (!positiveText.isNullOrEmpty()) builder.setPositiveButton(positiveText, positiveListener)
        if (!negativeText.isNullOrEmpty()) builder.setNegativeButton(negativeText, negativeListener)
        return builder.create()
    }

    /** [titleRes] 0 means no title. */
    @JvmStatic
    fun createProgressDialog(context: Context, titleRes: Int, messageRes: Int): ProgressDialog =
        ProgressDialog(context).apply {
            if (titleRes != 0) setTitle(titleRes)
            setMessage(context.getString(messageRes))
            setCancelable(false)
        }

    @JvmStatic
    fun showDialog(
        activity: Activity,
        title: String?,
        message: String?,
        buttonText: String?,
        listener: DialogInterface.OnClickListener?,
        cancelable: Boolean
    ) {
        if (activity.isFinishing) return
        // A null negative text means only the positive button is built: showDialog(a, "T", "M",
        // "OK", l, true) gives one OK button that calls l.
        createDialog(activity, title, message, listener, null, buttonText, null).apply {
            setCancelable(cancelable)
            show()
        }
    }
}
