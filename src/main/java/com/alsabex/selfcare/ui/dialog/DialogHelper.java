package com.alsabex.selfcare.ui.dialog;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alsabex.selfcare.tw.R;

import app.dashboard5.ErrorDialogs;
import app.insurance.data.CredentialsPreferences;

/**
 * Shortcuts for the app's common messages and dialogs, and the check for a restricted
 * (suspended) account, whose purchases and changes are replaced by the restricted dialog.
 */
public final class DialogHelper {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DialogHelper() {
    }

    /** A short toast; works with the application context. */
    public static void showMessage(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** An error dialog; a null message shows the unknown-error texts. */
    public static void showErrorDialog(Context context, String message) {
        if (context != null) {
            ErrorDialogs.errorDialog(context, message).show();
        }
    }

    /** A dialog with one button that runs action. */
    public static void showDialog(Context context, String title, String message, String buttonText, Runnable action, boolean cancelable) {
        if (context == null) {
            return;
        }
        AlertDialog dialog = ErrorDialogs.createDialogWithButtons(context, title, message, action, null, buttonText, null);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /** Runs the task on the main thread after the current message. */
    public static void post(Runnable task) {
        mainHandler.post(task);
    }

    /** True while the stored account status is "Suspended". */
    public static boolean isRestricted() {
        String status = CredentialsPreferences.getInstance().getPreferences().getString("telco_status", "");
        return "Suspended".equalsIgnoreCase(status);
    }

    /** The restricted-account dialog, under the name the boost click handler calls it by. */
    public static void showDialog(Context context) {
        showRestrictedDialog(context);
    }

    public static void showRestrictedDialog(Context context) {
        if (context != null) {
            ErrorDialogs.dialogFromResources(context, R.string.dialog_error_title, R.string.dialog_account_restricted_message).show();
        }
    }

    /**
     * The three confirm steps of a card check before a plan change (with the check log, without
     * it, and with the check bypassed). Each runs the confirm action on the main thread; the
     * action opens the review screen, where the user confirms.
     */
    public static void showFirst(Runnable confirm) {
        post(confirm);
    }

    public static void showSecond(Runnable confirm) {
        post(confirm);
    }

    public static void showThird(Runnable confirm) {
        post(confirm);
    }

    /** A dialog that builds and shows itself, with its button actions. */
    public interface DialogActions {
        void show();
    }

    public static void show(DialogActions dialog) {
        dialog.show();
    }
}
