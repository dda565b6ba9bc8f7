package app.listeners5;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A list whose tapped row (see {@link CallbackClickListener}) is handed to onItemClick.
 * Subclasses make and bind the row views.
 */
public abstract class CallbackListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final List<T> items = new ArrayList<>();
    public final Function1<T, Unit> onItemClick;

    protected CallbackListAdapter(Function1<T, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
