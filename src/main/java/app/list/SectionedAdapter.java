package app.list;

import android.content.Context;

import cards.ItemListAdapter;
import profile.BaseProfileItem;

/** A list of sections, each one row that draws its own title and items, in the order added. */
public class SectionedAdapter extends ItemListAdapter {
    public SectionedAdapter(Context context) {
        super(context);
    }

    public void addSection(BaseProfileItem section) {
        addItem(section);
    }
}
