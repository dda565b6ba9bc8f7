package cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.selfcare.tw.R;
import com.bumptech.glide.RequestManager;

import views.BaseLayoutHolder;

/**
 * fragment_base_layout for a screen of cards: the base holder plus its pull-to-refresh layout and
 * the card list put into the content container.
 */
public class CardViewHolder extends BaseLayoutHolder {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public CardListView listView;
    /** Holds the screen's empty-state view; shown over the content by {@link #showEmpty}. */
    public final RelativeLayout emptyContainer;
    /** The data balance line; the screen shows it only for a positive balance. */
    public final BalanceView balanceView;

    public CardViewHolder(View root, RequestManager imageLoader) {
        super(root, imageLoader);
        swipeRefreshLayout = root.findViewById(R.id.refresh_layout);
        emptyContainer = new RelativeLayout(root.getContext());
        emptyContainer.setVisibility(View.GONE);
        ((ViewGroup) root).addView(emptyContainer, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        balanceView = new BalanceView(root.getContext());
        ((ViewGroup) root).addView(balanceView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void showEmpty(boolean isEmpty) {
        emptyContainer.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    public void inflateContent(LayoutInflater inflater) {
        listView = new CardListView(inflater.getContext());
        contentContainer.addView(listView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
