package cards;

import android.content.Context;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * The list of a card screen. A {@link CardAdapter} set on it shows the cards of the container
 * attached to it.
 */
public class CardListView extends ListView {
    /** When set before the adapter, rows are drawn without dividers, the cards carrying their own spacing. */
    public boolean cardsEnabled;
    CardContainer container;

    public CardListView(Context context) {
        super(context);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (adapter instanceof CardAdapter) {
            ((CardAdapter) adapter).container = container;
        }
        if (cardsEnabled) {
            setDivider(null);
            setDividerHeight(0);
        }
        super.setAdapter(adapter);
    }
}
