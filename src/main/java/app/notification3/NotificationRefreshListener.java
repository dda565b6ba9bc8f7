/*
 * Pull-to-refresh handler for the notification list that hands the reload to the fragment's view
 * model, which must already be available when the user swipes.
 */
package app.notification3;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.selfcare.ui.notification.NotificationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NotificationFragment fragment;

    public NotificationRefreshListener(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        NotificationFragment fragment = this.fragment;
        int defaultPosition = NotificationFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().refresh();
    }
}
