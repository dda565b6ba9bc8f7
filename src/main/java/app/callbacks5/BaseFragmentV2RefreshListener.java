/*
 * Turns each swipe-to-refresh pull into load(true, null) on the fragment's view model. The view
 * model is fetched from the fragment on every pull instead of being kept in the listener, so the
 * listener holds only the fragment.
 */
package app.callbacks5;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2;

import app.viewmodel.base.ActionViewModel;

public final class BaseFragmentV2RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MVVMBaseFragmentV2 fragment;

    @Override
    public final void onRefresh() {
        MVVMBaseFragmentV2 baseFragment = this.fragment;
        int defaultValue = MVVMBaseFragmentV2.DEFAULT_VALUE;
        baseFragment.getViewModel().load(true, null);
    }

    public BaseFragmentV2RefreshListener(MVVMBaseFragmentV2 fragment) {
        this.fragment = fragment;
    }
}
