/*
 * Updates one of two screens from an observed value, choosing the behaviour by the kind given at
 * construction and working on the two objects captured with it. With kind 0, the value is a
 * visibility code for a view's progress bar, and the roll-over fragment's pull-to-refresh spinner
 * is stopped. Any other kind treats the value as a quilt load result: it feeds a successful widget
 * list to the adapter and fully expands the plan-usage bottom sheet. Each case casts first, second
 * and the value to fixed types, so the kind must match what was captured or a ClassCastException
 * follows.
 */
package app.listeners4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.selfcare.sweetner.circlesinfinite.view.UnlimitedRollOverFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.quiltV2.view.PlanUsageBottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapter.DelegatingAdapter;
import app.asset.QuiltDataSource.QuiltResult;
import sheets.BottomSheetStateCallback;

/**
 * Observer with two captured objects; {@code kind} selects the screen it serves.
 */
public final class DualObserver implements Observer<Object> {

    /**
     * Cast per kind: a View holding the progress bar for kind 0, otherwise the plan-usage bottom
     * sheet fragment.
     */
    public final Object first;
    /**
     * Cast per kind: the roll-over fragment for kind 0, otherwise the adapter that receives the
     * widget list.
     */
    public final Object second;
    /**
     * Picks the branch in onChanged: 0 selects the progress case, and every other value falls to
     * the bottom-sheet case.
     */
    public final int kind;

    public DualObserver(Object first, Object second, int kind) {

        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                View view = (View) first;
                UnlimitedRollOverFragment unlimitedRollOverFragment = (UnlimitedRollOverFragment) second;
                Integer visibility = (Integer) value;
                int defaultValue = UnlimitedRollOverFragment.DEFAULT_VALUE;
                // Both captured objects must be non-null or checkNotNullParameter throws. A null
                // value hides the progress bar with View.GONE rather than failing: null gives
                // GONE, and 0 makes the bar VISIBLE.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$view");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unlimitedRollOverFragment, "this$0");
                ((ProgressBar) view.findViewById(R.id.progressBar)).setVisibility(visibility == null ? View.GONE : visibility.intValue());
                SwipeRefreshLayout swipeRefreshLayout = unlimitedRollOverFragment.refreshView;
                // refreshView is assigned elsewhere; reading it while unset raises
                // UninitializedPropertyAccessException instead of skipping the spinner stop.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("refreshView");
                    throw null;
                }
            }
            default: {
                PlanUsageBottomSheetFragment planUsageBottomSheetFragment = (PlanUsageBottomSheetFragment) first;
                DelegatingAdapter delegatingAdapter = (DelegatingAdapter) second;
                QuiltResult quiltResult = (QuiltResult) value;
                int defaultValue = PlanUsageBottomSheetFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(planUsageBottomSheetFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(delegatingAdapter, "$adapter");
                // Only a Success result replaces the adapter items. A null or failed result keeps
                // the current items, but the sheet is still expanded below.
                if (quiltResult != null && (quiltResult instanceof QuiltResult.Success)) {
                    delegatingAdapter.setItems(((QuiltResult.Success) quiltResult).getResponse().getWidgetList());
                }
                BottomSheetDialog dialog = planUsageBottomSheetFragment.bottomSheetDialog;
                // With no dialog or no behavior, nothing beyond the adapter update happens.
                if (dialog != null) {
                    BottomSheetBehavior<FrameLayout> behavior = dialog.getBehavior();
                    if (behavior != null) {
                        // Peek height 0 with animation, then EXPANDED, so the sheet opens fully
                        // instead of resting at a partial height.
                        behavior.setPeekHeight(0, true);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        // A new callback is added on every onChanged call that reaches here, so
                        // repeated values register one more callback each time.
                        BottomSheetStateCallback callback = new BottomSheetStateCallback(behavior);
                        {
                            behavior.addBottomSheetCallback(callback);
                            return;
                        }
                    }
                    return;
                }
                return;
            }
        }
    }
}
