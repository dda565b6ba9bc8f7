/*
 * Restarts polling in the manage fragment's view model each time the user pulls to refresh. The
 * fragment is captured at construction and checked for null on every refresh before it is used.
 */
package app.listeners4;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.selfcare.sweetner.circlesinfinite.view.CirclesInfiniteManageFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CirclesInfiniteManageFragment fragment;

    public SwipeRefreshListener(CirclesInfiniteManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        CirclesInfiniteManageFragment fragment = this.fragment;
        int requestCode = CirclesInfiniteManageFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().startPolling();
    }
}
