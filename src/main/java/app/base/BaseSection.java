package app.base;

import android.content.Context;
import android.widget.ListView;

import com.alsabex.selfcare.data.model.BaseDataModel;

import java.util.ArrayList;
import java.util.List;

import profile.BaseProfileItem;

/**
 * A section of list rows kept in order of their slot numbers. Attached to a list it adds its rows;
 * the {@link refresh.BaseListAdapter} set on that list next shows them.
 */
public abstract class BaseSection {
    /** The section attached last; the next list adapter created shows its rows. */
    public static BaseSection lastAttached;

    public final Context context;
    public ListView listView;
    public final List<BaseProfileItem> items = new ArrayList<>();
    final List<Integer> slots = new ArrayList<>();

    public BaseSection(Context context) {
        this.context = context;
    }

    /** Adds the rows the section's data calls for. */
    public abstract void addRateItems();

    /** Adds the rows to {@code list}; the adapter set on it next shows them. */
    public void attach(ListView list) {
        listView = list;
        lastAttached = this;
        addRateItems();
    }

    public boolean hasItem(int slot) {
        return slots.contains(slot);
    }

    /** Puts {@code item} in {@code slot}, before the rows of higher slots. */
    public void addItem(int slot, BaseProfileItem item, boolean notify) {
        int position = 0;
        while (position < slots.size() && slots.get(position) <= slot) {
            position++;
        }
        slots.add(position, slot);
        items.add(position, item);
        if (notify) {
            notifyList();
        }
    }

    public void removeItem(int slot) {
        int position = slots.indexOf(slot);
        if (position >= 0) {
            slots.remove(position);
            items.remove(position);
            notifyList();
        }
    }

    /** Hands {@code model} to every row and redraws the list. */
    public void updateWith(BaseDataModel model) {
        for (BaseProfileItem item : new ArrayList<>(items)) {
            item.onDataChanged(model);
        }
        notifyList();
    }

    public void notifyList() {
        if (listView != null && listView.getAdapter() instanceof android.widget.BaseAdapter) {
            ((android.widget.BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        }
    }
}
