/*
 * Calls the adapter's onItemClick function with the item at the position fixed when the listener
 * was created.
 */
package app.listeners5;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackClickListener implements View.OnClickListener {

    public final CallbackListAdapter adapter;

    public final int position;

    public CallbackClickListener(CallbackListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CallbackListAdapter adapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The lookup happens at click time, so the position must still lie inside items then, or
        // get throws IndexOutOfBoundsException.
        adapter.onItemClick.invoke(adapter.items.get(position));
    }
}
