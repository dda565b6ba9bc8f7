/*
 * On a swipe-to-refresh gesture, asks the fragment's view model to fetch its data again. The
 * spinner is not stopped here; PlanProgressObserver is one observer in this package that clears
 * it.
 */
package app.plus.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.selfcare.tellelin.TelleLinFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TelleLinRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TelleLinFragment fragment;

    public TelleLinRefreshListener(TelleLinFragment telleLinFragment) {
        this.fragment = telleLinFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        TelleLinFragment telleLinFragment = this.fragment;
        int i = TelleLinFragment.DEFAULT_CODE;
        // Fails fast if the fragment reference is null.
        Intrinsics.checkNotNullParameter(telleLinFragment, "this$0");
        telleLinFragment.getViewModel().getData();
    }
}
