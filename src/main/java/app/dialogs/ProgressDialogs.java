package app.dialogs;

import android.app.ProgressDialog;
import android.content.Context;

/** Builds the non-cancelable spinner dialogs shown while a request runs. */
public final class ProgressDialogs {

    private ProgressDialogs() {
    }

    /** A spinner dialog with the message [messageRes]; a [titleRes] of 0 means no title. */
    public static ProgressDialog create(Context context, int titleRes, int messageRes) {
        ProgressDialog dialog = new ProgressDialog(context);
        if (titleRes != 0) {
            dialog.setTitle(titleRes);
        }
        dialog.setMessage(context.getString(messageRes));
        dialog.setCancelable(false);
        return dialog;
    }
}
