/*
 * Starts a support chat for the activity with the given title and subject, through the chat helper
 * held in a static field of the notifier class.
 */
package dashboard.actions;

import app.support.ZendeskChatHelper;
import app.support.ZendeskNotifier;
import com.alsabex.selfcare.v2.main.LegacyDashboardActivity;

public final class ZendeskChatRunnable implements Runnable {
    public final LegacyDashboardActivity activity;
    public final String chatSubject;
    public final String chatTitle;

    public ZendeskChatRunnable(String chatTitle, String chatSubject, LegacyDashboardActivity legacyDashboardActivity) {
        this.chatTitle = chatTitle;
        this.chatSubject = chatSubject;
        this.activity = legacyDashboardActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String chatTitle = this.chatTitle;
        String chatSubject = this.chatSubject;
        LegacyDashboardActivity legacyDashboardActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(legacyDashboardActivity, "this$0");
        ZendeskChatHelper zendeskChatHelper = ZendeskNotifier.chatHelper;
        // The helper must be assigned before this runs; when it is null the Kotlin
        // uninitialized-property exception is thrown, and the throw null after it is never
        // reached.
        if (zendeskChatHelper != null) {
            zendeskChatHelper.startChat(chatTitle, chatSubject, legacyDashboardActivity);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("zendeskChat");
            throw null;
        }
    }
}
