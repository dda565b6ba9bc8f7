/*
 * Applies an observed integer as the progress bar's visibility and, on every change, ends the
 * pull-to-refresh spinner if a refresh layout was given.
 */
package app.shop;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.selfcare.v2.shop.view.ObveNexFragment;

public final class ProgressObserver implements Observer<Integer> {
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout refreshLayout;
    public ProgressObserver(ProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout) {
        this.progressBar = progressBar;
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    public final void onChanged(Integer n) {
        ProgressBar progressBar = this.progressBar;
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
        int n2 = ObveNexFragment.defaultValue;
        // A missing value hides the progress bar.
        if (n == null) {
            n = View.GONE;
        }
        // The value is used directly as a View visibility constant, so producers must post
        // VISIBLE, INVISIBLE or GONE.
        progressBar.setVisibility((int)n);
        // The refresh layout is optional; when present, it stops spinning on each update, whatever
        // the value.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
