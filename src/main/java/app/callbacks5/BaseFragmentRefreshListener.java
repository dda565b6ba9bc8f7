/*
 * Turns each swipe-to-refresh pull into a requestRefresh(false) call on the fragment's view model.
 * The view model is looked up on every pull rather than stored, so it follows whatever the
 * fragment returns at that moment.
 */
package app.callbacks5;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment;

public final class BaseFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MVVMBaseFragment fragment;

    @Override
    public final void onRefresh() {
        MVVMBaseFragment baseFragment = this.fragment;
        int defaultValue = MVVMBaseFragment.DEFAULT_VALUE;
        baseFragment.getViewModel().requestRefresh(false);
    }

    public BaseFragmentRefreshListener(MVVMBaseFragment fragment) {
        this.fragment = fragment;
    }
}
