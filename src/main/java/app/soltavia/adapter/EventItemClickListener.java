/*
 * Forwards a tap on an event row to the adapter's listener, passing the event's id and title, the
 * adapter's source and the row position captured when this listener was built.
 */
package app.soltavia.adapter;

import android.view.View;

import app.discover.ItemModel;

public final class EventItemClickListener implements View.OnClickListener {
    public final EventAdapter adapter;
    public final ItemModel event;
    /**
     * Position is fixed at construction and is not looked up again when the click arrives.
     */
    public final int position;

    public EventItemClickListener(EventAdapter eventAdapter, ItemModel itemModel, int position) {
        this.adapter = eventAdapter;
        this.event = itemModel;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        EventAdapter eventAdapter = this.adapter;
        ItemModel itemModel = this.event;
        int i = this.position;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventAdapter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemModel, "$event");
        // The source is read from the adapter at click time, while id and title come from the
        // event captured at bind time.
        eventAdapter.listener.onItemEvent(itemModel.id, itemModel.title, eventAdapter.getSource(), i);
    }
}
