/*
 * Turns a swipe-to-refresh gesture into a reload: each onRefresh call fetches the view model from
 * the fragment again and asks it to refresh.
 */
package app.shop;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.selfcare.v2.shop.view.ObveNexFragment;

public final class ShopRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ObveNexFragment fragment;

    public ShopRefreshListener(ObveNexFragment obveNexFragment) {
        this.fragment = obveNexFragment;
    }

    @Override
    public final void onRefresh() {
        ObveNexFragment obveNexFragment = this.fragment;
        int n = ObveNexFragment.defaultValue;
        obveNexFragment.getViewModel().refresh();
    }
}
