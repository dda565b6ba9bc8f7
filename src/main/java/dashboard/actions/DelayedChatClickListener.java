/*
 * Dialog click listener that, whichever button was pressed, schedules a support chat with the
 * given title and subject to start 400 ms later on the activity's main handler.
 */
package dashboard.actions;

import android.content.DialogInterface;

import com.alsabex.selfcare.v2.main.LegacyDashboardActivity;

public final class DelayedChatClickListener implements DialogInterface.OnClickListener {
    public final LegacyDashboardActivity activity;
    public final String chatSubject;
    public final String chatTitle;

    public DelayedChatClickListener(String chatTitle, String chatSubject, LegacyDashboardActivity legacyDashboardActivity) {
        this.chatTitle = chatTitle;
        this.chatSubject = chatSubject;
        this.activity = legacyDashboardActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        String chatTitle = this.chatTitle;
        String chatSubject = this.chatSubject;
        LegacyDashboardActivity legacyDashboardActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(legacyDashboardActivity, "this$0");
        // Only the activity is null-checked here; title and subject are handed on unchecked to the
        // chat runnable, which starts the chat when the delay ends.
        legacyDashboardActivity.mainHandler.postDelayed(new ZendeskChatRunnable(chatTitle, chatSubject, legacyDashboardActivity), 400L);
    }
}
