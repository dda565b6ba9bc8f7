/*
 * Applies a precomputed DiffUtil result as an Rx Consumer: the value it receives is ignored, the
 * adapter's items are replaced with newList, and then the diff is sent to the adapter.
 */
package app.list;

import adapters.BaseListAdapter;

import androidx.recyclerview.widget.DiffUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Puts a diffed list into its adapter and sends the adapter only the changed rows. */
public final class DiffResultConsumer implements Consumer {
    public final BaseListAdapter adapter;
    public final DiffUtil.DiffResult diff;
    public final List newList;

    public DiffResultConsumer(BaseListAdapter adapter, DiffUtil.DiffResult diff, List newList) {
        this.adapter = adapter;
        this.diff = diff;
        this.newList = newList;
    }

    @Override
    public final void accept(Object obj) {
        // Items are set before the dispatch, so the adapter already holds the new rows when
        // notified; the read-only copy keeps later edits to newList out.
        adapter.items = Collections.unmodifiableList(new ArrayList(newList));
        diff.dispatchUpdatesTo(adapter);
    }
}
