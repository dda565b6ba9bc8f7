/*
 * Runs one of four view updates chosen by kind, each casting target to the type it needs. Kind 0
 * shows the first onboarding hint on the discover screen and installs ClickHandler kind 0 on the
 * overlay, so taps move through the hints. Kind 1 selects the first show timing when it is
 * available, kind 2 tells a CommonActionDialog it has timed out, and any other kind shows a
 * PortInFragment's content.
 */
package app.ui.handlers;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.noncircles.ui.fragment.NCLEventDiscoverFragment;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventShowTimingsAdapter;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.SelectEventTimingsFragment;
import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog;
import com.alsabex.selfcare.ui.fragment.PortInFragment;

import kotlin.collections.CollectionsKt;

import app.eventbooking.EventDetails;

/**
 * Runnable whose behaviour is selected by {@link #kind}.
 */
public final class ViewUpdateTask implements Runnable {
    public final int kind;
    public final Object target;

    public ViewUpdateTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
        case 0:
            NCLEventDiscoverFragment nCLEventDiscoverFragment = (NCLEventDiscoverFragment) target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nCLEventDiscoverFragment, "this$0");
            NCLEventDiscoverFragment.ViewHolder holder = nCLEventDiscoverFragment.viewHolder;
            // Both reads of viewHolder must find it set; if either is unset the task throws
            // instead of skipping.
            if (holder != null) {
                holder.firstHintView.setVisibility(View.VISIBLE);
                NCLEventDiscoverFragment.ViewHolder holder2 = nCLEventDiscoverFragment.viewHolder;
                if (holder2 != null) {
                    holder2.onboardingView.setOnClickListener(new ClickHandler(nCLEventDiscoverFragment, 0));
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewHolder");
                    throw null;
                }
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewHolder");
            throw null;
        case 1:
            RecyclerView recyclerView = (RecyclerView) target;
            int i2 = SelectEventTimingsFragment.requestCode;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "$this_apply");
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // Nothing is selected unless the RecyclerView's adapter is an EventShowTimingsAdapter
            // and its first timing exists with availability equal to the AVAILABLE name.
            EventShowTimingsAdapter eventShowTimingsAdapter = adapter instanceof EventShowTimingsAdapter ? (EventShowTimingsAdapter) adapter : null;
            if (eventShowTimingsAdapter != null) {
                EventDetails.ShowTiming firstTiming = (EventDetails.ShowTiming) CollectionsKt.getOrNull(eventShowTimingsAdapter.showTimings, 0);
                if (firstTiming != null && kotlin.jvm.internal.Intrinsics.areEqual(firstTiming.getAvailability(), EventShowTimingsAdapter.AvailabilityStatus.AVAILABLE.name())) {
                    eventShowTimingsAdapter.selectedPosition = 1;
                    // The listener hears about the first timing before the row at selectedPosition
                    // is redrawn.
                    eventShowTimingsAdapter.listener.onShowTimingClicked(firstTiming);
                    eventShowTimingsAdapter.notifyItemChanged(eventShowTimingsAdapter.selectedPosition);
                    return;
                }
                return;
            }
            return;
        case 2:
            CommonActionDialog commonActionDialog = (CommonActionDialog) target;
            int i3 = CommonActionDialog.requestCode;
            // Kind 2 hands the timeout to the dialog's own handler.
            commonActionDialog.onTimeout();
            break;
        // Any kind other than 0, 1 or 2 lands here, so target must be a PortInFragment.
        default:
            ((PortInFragment) target).layoutHolder.showContent();
        }
    }
}
