/*
 * Forwards a swipe-to-refresh gesture from a SwipeRefreshLayout to the dashboard pager fragment's
 * own onRefresh, using the fragment reference given at construction.
 */
package app.dashboard;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.selfcare.v2.quiltV2.view.DashboardPagerFragment;

public final class DashboardRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DashboardPagerFragment fragment;

    @Override
    public final void onRefresh() {
        DashboardPagerFragment fragment = this.fragment;
        int state = DashboardPagerFragment.defaultState;
        // A null fragment throws here, before any refresh is attempted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.onRefresh();
    }

    public DashboardRefreshListener(DashboardPagerFragment fragment) {
        this.fragment = fragment;
    }
}
