package app.screen;

import android.content.Context;

import cards.ItemListAdapter;

import profile.BaseProfileItem;

/**
 * A list adapter whose rows are delegates, each building its own view, shown in the order added.
 */
public class ItemAdapter extends ItemListAdapter {
    public ItemAdapter(Context context) {
        super(context);
    }

    public void addDelegate(BaseProfileItem delegate) {
        addItem(delegate);
    }
}
