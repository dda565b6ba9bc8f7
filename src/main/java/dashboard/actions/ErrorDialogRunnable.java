package dashboard.actions;

import android.app.Dialog;

import app.dashboard5.ErrorDialogs;
import com.alsabex.selfcare.v2.main.LegacyDashboardActivity;

/**
 * Shows an error dialog with no buttons, using the given title and message.
 */
public final class ErrorDialogRunnable implements Runnable {
    public final LegacyDashboardActivity activity;
    public final String errorMessage;
    public final String errorTitle;

    public ErrorDialogRunnable(LegacyDashboardActivity legacyDashboardActivity, String str, String str2) {
        this.activity = legacyDashboardActivity;
        this.errorTitle = str;
        this.errorMessage = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LegacyDashboardActivity legacyDashboardActivity = this.activity;
        String str = this.errorTitle;
        String str2 = this.errorMessage;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(legacyDashboardActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$errorTitle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "$errorMessage");
        Dialog dialogWithoutButtons = ErrorDialogs.dialogWithoutButtons(legacyDashboardActivity, str, str2);
        dialogWithoutButtons.show();
        // Back presses and outside taps can't dismiss it: with no buttons and cancel disabled, it
        // stays until code closes it.
        dialogWithoutButtons.setCancelable(false);
    }
}
