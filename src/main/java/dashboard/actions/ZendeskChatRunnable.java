package dashboard.actions;

import app.support.ZendeskChatHelper;
import app.support.ZendeskNotifier;
import com.alsabex.selfcare.v2.main.LegacyDashboardActivity;

public final class ZendeskChatRunnable implements Runnable {
    public final LegacyDashboardActivity activity;
    public final String chatSubject;
    public final String chatTitle;

    public ZendeskChatRunnable(String str, String str2, LegacyDashboardActivity legacyDashboardActivity) {
        this.chatTitle = str;
        this.chatSubject = str2;
        this.activity = legacyDashboardActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.chatTitle;
        String str2 = this.chatSubject;
        LegacyDashboardActivity legacyDashboardActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(legacyDashboardActivity, "this$0");
        // The chat helper is a static that must be set before this runs. If it is still null, the
        // else branch ends by throwing and no chat starts.
        ZendeskChatHelper zendeskChatHelper = ZendeskNotifier.chatHelper;
        if (zendeskChatHelper != null) {
            zendeskChatHelper.startChat(str, str2, legacyDashboardActivity);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("zendeskChat");
            throw null;
        }
    }
}
