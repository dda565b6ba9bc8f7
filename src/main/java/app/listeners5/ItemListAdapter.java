package app.listeners5;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of link rows; a tapped row (see {@link ItemClickListener}) hands its link and title to
 * the listener. Subclasses make and bind the row views.
 */
public abstract class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A row: the link it opens and the title shown for it. */
    public interface LinkItem {
        String getLink();

        String getTitle();
    }

    /** Receives the link and title of the tapped row. */
    public interface OnItemClickListener {
        void onItemClick(String link, String title);
    }

    public final List<LinkItem> items = new ArrayList<>();
    public final OnItemClickListener listener;

    protected ItemListAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
