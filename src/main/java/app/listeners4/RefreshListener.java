/*
 * Forwards the swipe-to-refresh gesture to the roll-over fragment by calling refresh on its view
 * model.
 */
package app.listeners4;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.selfcare.sweetner.circlesinfinite.view.UnlimitedRollOverFragment;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final UnlimitedRollOverFragment fragment;

    public RefreshListener(UnlimitedRollOverFragment unlimitedRollOverFragment) {

        this.fragment = unlimitedRollOverFragment;
    }

    @Override
    public final void onRefresh() {
        UnlimitedRollOverFragment fragment = this.fragment;
        int defaultValue = UnlimitedRollOverFragment.DEFAULT_VALUE;
        // A null fragment throws here. The view model is fetched only when a refresh happens, not
        // at construction.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().refresh();
    }
}
