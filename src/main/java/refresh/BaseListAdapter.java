/*
 * Adapts a section's rows for a list. The section is read once from BaseSection.lastAttached when
 * the adapter is built, the count and items come from its items list, and each item builds its own
 * row view.
 */
package refresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.base.BaseSection;
import profile.BaseProfileItem;

/** Shows the rows of the section attached to the list just before this adapter was made. */
public class BaseListAdapter extends BaseAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    public final BaseSection section;

    public BaseListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Read only here, so a section attached after construction is not picked up.
        section = BaseSection.lastAttached;
    }

    @Override
    public int getCount() {
        // With no attached section at construction, the list is empty.
        return section == null ? 0 : section.items.size();
    }

    @Override
    public BaseProfileItem getItem(int position) {
        return section.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItem(position).getView(null, inflater, parent);
    }
}
