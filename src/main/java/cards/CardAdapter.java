package cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import profile.BaseProfileItem;

/**
 * Shows the cards of the container attached to the list, in the container's order; each card
 * builds (or reuses) its own row view.
 */
public class CardAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    CardContainer container;

    public CardAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return container == null ? 0 : container.cards.size();
    }

    @Override
    public BaseProfileItem getItem(int position) {
        return container.cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return container.cardIds.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each card keeps its own view, so a recycled row of another card is not handed to it.
        return getItem(position).getView(null, inflater, parent);
    }
}
