/*
 * Handles a link chosen in a full-image dialog shown for a notification: the activity opens the
 * link as a deeplink, and the notification's id is then logged as a link-opened instrumentation
 * event.
 */
package dashboard.actions;

import com.alsabex.selfcare.v2.main.LegacyDashboardActivity;

import analytics.AnalyticsManager;
import app.dispatch.FullImageDialog;
import app.model2.PlanInfo;
import app.util2.DashboardUtils;

import java.util.Objects;

public final class NotificationLinkListener implements FullImageDialog.LinkCallback {
    public final LegacyDashboardActivity activity;
    public final PlanInfo notification;

    public NotificationLinkListener(LegacyDashboardActivity legacyDashboardActivity, PlanInfo planInfo) {
        this.activity = legacyDashboardActivity;
        this.notification = planInfo;
    }

    @Override // app.dispatch.FullImageDialog.LinkCallback
    public final void onLinkSelected(String url, String source) {
        LegacyDashboardActivity legacyDashboardActivity = this.activity;
        PlanInfo planInfo = this.notification;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(legacyDashboardActivity, "this$0");
        // The deeplink is handled first, so it still opens even if the tracking steps below throw,
        // for example when the notification or the tracker's common field is null.
        legacyDashboardActivity.handleDeeplink(url, source, null);
        AnalyticsManager.Tracker tracker = AnalyticsManager.ReferralEvents;
        String notificationId = planInfo.id;
        Objects.requireNonNull(tracker.common);
        timber.log.Timber.tag("AnalyticsManagerCommon").d("trackNotificationLinkOpened");
        DashboardUtils.logInstrumentationEvent("notificationLinkOpened", "Notification", "Notification Link Opened", notificationId, 0);
    }
}
