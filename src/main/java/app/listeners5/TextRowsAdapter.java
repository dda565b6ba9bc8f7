package app.listeners5;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain list of two-line rows, a title over a text, as the insurance home shows its plans,
 * features and manage tiles. Subclasses say what an item shows and what a tap on it does.
 */
public abstract class TextRowsAdapter<T> extends RecyclerView.Adapter<TextRowsAdapter.Row> {

    /** What a tap on a row does with its item. */
    public interface OnItemClick<T> {
        void onItemClick(T item);
    }

    /** The items shown; screens may refill it and notify the adapter themselves. */
    public final List<T> items = new ArrayList<>();

    /** Shows the given items in place of the current ones; null shows none. */
    public void submit(List<? extends T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    protected abstract CharSequence title(T item);

    protected abstract CharSequence text(T item);

    protected void onClick(T item) {
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(parent.getContext());
        TextView text = new TextView(parent.getContext());
        row.addView(title);
        row.addView(text);
        return new Row(row, title, text);
    }

    @Override
    public void onBindViewHolder(Row holder, int position) {
        T item = items.get(position);
        holder.title.setText(title(item));
        holder.text.setText(text(item));
        holder.itemView.setOnClickListener(v -> onClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView text;

        Row(LinearLayout view, TextView title, TextView text) {
            super(view);
            this.title = title;
            this.text = text;
        }
    }
}
