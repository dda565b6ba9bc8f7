/*
 * Shows a dialog with no buttons, using the given title and message, on the callback's owner, and
 * the user cannot cancel it.
 */
package com.alsabex.selfcare.ui.dialog.action;

import android.app.Dialog;

import app.dashboard5.ErrorDialogs;

public class ProgressDialogRunnable implements Runnable {
    public final CommonActionDialog.ActionCallback binding;
    public final String title;
    public final String message;

    public ProgressDialogRunnable(CommonActionDialog.ActionCallback binding, String title, String message) {
        this.binding = binding;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        Dialog dialog = ErrorDialogs.dialogWithoutButtons(binding.owner, title, message);
        dialog.show();
        // This is set after show(). From then on the back key and outside touches do not close the
        // dialog, so code must dismiss it.
        dialog.setCancelable(false);
    }
}
