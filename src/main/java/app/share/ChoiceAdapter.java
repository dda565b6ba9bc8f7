package app.share;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The rows of a choice dialog, one per item, each showing the item's text; {@link #items} keeps
 * the items in row order so a picked row index maps back to its item.
 */
public class ChoiceAdapter extends ArrayAdapter<Object> {
    public final Object[] items;

    public ChoiceAdapter(Context context, Object[] items) {
        super(context, android.R.layout.select_dialog_item, items);
        this.items = items;
    }
}
