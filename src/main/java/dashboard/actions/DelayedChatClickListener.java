package dashboard.actions;

import android.content.DialogInterface;

import com.alsabex.selfcare.v2.main.LegacyDashboardActivity;

/**
 * Dialog button handler that starts a support chat with the stored title and subject.
 */
public final class DelayedChatClickListener implements DialogInterface.OnClickListener {
    public final LegacyDashboardActivity activity;
    public final String chatSubject;
    public final String chatTitle;

    public DelayedChatClickListener(String str, String str2, LegacyDashboardActivity legacyDashboardActivity) {
        this.chatTitle = str;
        this.chatSubject = str2;
        this.activity = legacyDashboardActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i4) {
        String str = this.chatTitle;
        String str2 = this.chatSubject;
        LegacyDashboardActivity legacyDashboardActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(legacyDashboardActivity, "this$0");
        // The chat starts 400 ms after the click on the activity's main handler, not inside the
        // click callback.
        legacyDashboardActivity.mainHandler.postDelayed(new ZendeskChatRunnable(str, str2, legacyDashboardActivity), 400L);
    }
}
