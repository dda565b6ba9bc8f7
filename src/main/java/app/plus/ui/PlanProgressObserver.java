/*
 * Applies each emitted visibility code to a progress bar and then stops the fragment's
 * pull-to-refresh spinner. A null code hides the bar with View.GONE. If the fragment's refresh
 * layout is not bound yet, the call throws, but only after the bar's visibility has been set.
 */
package app.plus.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.selfcare.tellelin.TelleLinFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PlanProgressObserver implements Observer {
    public final ProgressBar progressBar;
    public final TelleLinFragment fragment;

    public PlanProgressObserver(ProgressBar progressBar, TelleLinFragment telleLinFragment) {
        this.progressBar = progressBar;
        this.fragment = telleLinFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ProgressBar progressBar = this.progressBar;
        TelleLinFragment telleLinFragment = this.fragment;
        Integer visibility = (Integer) obj;
        int i = TelleLinFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(telleLinFragment, "this$0");
        if (visibility == null) {
            visibility = View.GONE;
        }
        // The Integer is passed straight to setVisibility, so it must be a View visibility
        // constant such as VISIBLE or GONE.
        progressBar.setVisibility(visibility.intValue());
        SwipeRefreshLayout swipeRefreshLayout = telleLinFragment.refreshView;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("refreshView");
            throw null;
        }
    }
}
