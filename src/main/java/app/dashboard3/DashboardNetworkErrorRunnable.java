/*
 * Shows the no-connection banner on the fragment's swipe-refresh layout for a failed dashboard
 * result. An UnknownHostException passes -2 and any other throwable passes -1.
 */
package app.dashboard3;

import com.alsabex.selfcare.dashboard.telco.repo.Result;
import com.alsabex.selfcare.v2.dashboard.DashboardFragment;

import java.net.UnknownHostException;

public final class DashboardNetworkErrorRunnable implements Runnable {

    public final Result result;
    public final DashboardFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        // A null throwable fails instanceof and takes the -1 path.
        if (result.getThrowable() instanceof UnknownHostException) {
            fragment.showNoConnectionBanner(fragment.mItemHolder.getSwipeRefreshLayout(), -2);
        } else {
            fragment.showNoConnectionBanner(fragment.mItemHolder.getSwipeRefreshLayout(), -1);
        }
    }

    public DashboardNetworkErrorRunnable(Result result, DashboardFragment fragment) {
        this.result = result;
        this.fragment = fragment;
    }
}
