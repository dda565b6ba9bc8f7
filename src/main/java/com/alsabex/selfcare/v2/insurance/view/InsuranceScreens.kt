package com.alsabex.selfcare.v2.insurance.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import dialog.SphereDialogFragment
import extensions.showDialogFragment

/** Shows or hides the screen's loading indicator (its view model's refresh state). */
fun MVVMBaseFragment.indicateLoading(show: Boolean) {
    val refreshing = getViewModel().isRefreshing
    if (refreshing.value != show) refreshing.value = show
}

/** Shows [error] in the app's message dialog, with the generic texts where it has none. */
fun Fragment.showErrorDialog(error: ScreenError) {
    showDialogFragment(SphereDialogFragment.make {
        title = error.title ?: getString(R.string.oops)
        message = error.text?.toString() ?: getString(R.string.dialog_error_message_unknown)
        positiveButton = getString(R.string.ok)
    }, "SphereDialogFragment")
}

/** Asks [message] with [positive] / [negative] answers; the answer goes to [callback]. */
fun Fragment.showDialog(
    callback: ConfirmationDialogFragment.ConfirmationDialogCallback,
    message: String?,
    positive: String,
    negative: String
) {
    val dialog = ConfirmationDialogFragment()
    dialog.arguments = Bundle().apply {
        putString("x-msg", message)
        putString("x_pos_btn", positive)
        putString("x_neg_btn", negative)
    }
    dialog.callback = callback
    // The screen is the dialog's target, so a dialog recreated without its callback answers the recreated screen.
    dialog.setTargetFragment(this, 0)
    showDialogFragment(dialog, "ConfirmationDialogFragment")
}

/** Starts [screen] with this screen's arguments; its result comes back under request code 200. */
fun Fragment.open(screen: Class<out Activity>) {
    @Suppress("DEPRECATION")
    startActivityForResult(Intent(requireContext(), screen).putExtras(arguments ?: Bundle()), 200)
}
