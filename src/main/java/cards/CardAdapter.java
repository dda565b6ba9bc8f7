package cards;

import java.util.ArrayList;
import java.util.List;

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

    /** Rows added one by one, shown while no container is attached. */
    final List<BaseProfileItem> items = new ArrayList<>();

    public void addItem(BaseProfileItem item) {
        items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return container == null ? items.size() : container.cards.size();
    }

    @Override
    public BaseProfileItem getItem(int position) {
        return container == null ? items.get(position) : container.cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return container == null ? position : container.cardIds.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each card keeps its own view, so a recycled row of another card is not handed to it.
        return getItem(position).getView(null, inflater, parent);
    }

    /** Called with the clicked card, whether it was a long click, and its position. */
    public kotlin.jvm.functions.Function3<items.CardItems.Item, Boolean, Integer, kotlin.Unit> listener;

    /** A card row of a recycler list; item is the card it shows. */
    public static class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public static final int TYPE = 0;
        public items.CardItems.Item item;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
