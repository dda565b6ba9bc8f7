/*
 * Click handler for one adapter row. On click it reads the item at the stored position from the
 * adapter's list and passes that item's action to the adapter's tracker, if a tracker is set.
 */
package bills.ui;

import android.view.View;

import app.analytics.actions.ActionTracker;

public final class ItemClickListener implements View.OnClickListener {
    public final UpcomingBillsAdapter owner;
    public final int position;

    public ItemClickListener(UpcomingBillsAdapter upcomingBillsAdapter, int position) {
        this.owner = upcomingBillsAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        UpcomingBillsAdapter this$0 = this.owner;
        int i = this.position;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        ActionTracker actionTracker = this$0.getListener();
        // With no tracker the click does nothing. If the position is past the end of the list, get
        // throws.
        if (actionTracker != null) {
            // the second argument keeps its default value
            actionTracker.track(this$0.getItems().get(i).getAction(), null);
        }
    }
}
