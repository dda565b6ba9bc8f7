/*
 * Shows an error dialog built by ErrorDialogs.dialogWithoutButtons from the activity, title and
 * message, and makes it non-cancelable.
 */
package dashboard.actions;

import android.app.Dialog;

import app.dashboard5.ErrorDialogs;
import com.alsabex.selfcare.v2.main.LegacyDashboardActivity;

public final class ErrorDialogRunnable implements Runnable {
    public final LegacyDashboardActivity activity;
    public final String errorMessage;
    public final String errorTitle;

    public ErrorDialogRunnable(LegacyDashboardActivity legacyDashboardActivity, String errorTitle, String errorMessage) {
        this.activity = legacyDashboardActivity;
        this.errorTitle = errorTitle;
        this.errorMessage = errorMessage;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LegacyDashboardActivity legacyDashboardActivity = this.activity;
        String errorTitle = this.errorTitle;
        String errorMessage = this.errorMessage;
        // All three captured values must be non-null; a null one throws before any dialog is
        // built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(legacyDashboardActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorTitle, "$errorTitle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMessage, "$errorMessage");
        Dialog dialogWithoutButtons = ErrorDialogs.dialogWithoutButtons(legacyDashboardActivity, errorTitle, errorMessage);
        dialogWithoutButtons.show();
        // Applied after show(); the Dialog flag is checked each time a cancel by back press is
        // attempted, so setting it now still stops the user dismissing the dialog that way.
        dialogWithoutButtons.setCancelable(false);
    }
}
