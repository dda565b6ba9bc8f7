package cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import profile.BaseProfileItem;

/**
 * A list adapter over rows added in order with {@link #addItem}; each row builds (or reuses) its
 * own view, as the cards of a {@link CardAdapter} do.
 */
public class ItemListAdapter extends BaseAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    public final List<BaseProfileItem> items = new ArrayList<>();

    public ItemListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void addItem(BaseProfileItem item) {
        items.add(item);
    }

    public BaseProfileItem getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BaseProfileItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows differ in kind, so a recycled row of another item is not handed to this one.
        return getItem(position).getView(null, inflater, parent);
    }
}
