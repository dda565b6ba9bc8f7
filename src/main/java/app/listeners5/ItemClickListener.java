/*
 * Passes the clicked item's link and title to the adapter's listener, using the position captured
 * at construction.
 */
package app.listeners5;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {

    public final ItemListAdapter adapter;

    public final int position;

    public ItemClickListener(ItemListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ItemListAdapter adapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The item is looked up twice, once for each field, from the adapter's current list at
        // click time.
        adapter.listener.onItemClick(adapter.items.get(position).getLink(), adapter.items.get(position).getTitle());
    }
}
