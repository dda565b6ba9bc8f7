/*
 * Builds a FastLinearSmoothScroller aimed at the stored adapter position and, when run, hands it
 * to the quilt fragment's RecyclerView layout manager for an animated scroll to that item.
 */
package app.dashboard;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.v2.quiltV2.view.QuiltV2Fragment;

public final class SmoothScrollRunnable implements Runnable {
    public final QuiltV2Fragment fragment;
    public final int position;

    public SmoothScrollRunnable(QuiltV2Fragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        QuiltV2Fragment fragment = this.fragment;
        int position = this.position;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireContext throws if the fragment is no longer attached when this runs.
        Context context = fragment.requireContext();
        RecyclerView.SmoothScroller smoothScroller = new app.observer.FastLinearSmoothScroller(context);
        smoothScroller.setTargetPosition(position);
        RecyclerView recyclerView = fragment.recyclerView;
        // A list that was never assigned throws UninitializedPropertyAccessException naming rv.
        if (recyclerView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rv");
            throw null;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With no layout manager attached, the scroll is silently skipped.
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(smoothScroller);
        }
    }
}
