/*
 * Fills the shared base layout around a card list. The toolbar, banner and pull-to-refresh view
 * are found by id in the given root. The list is then created in code and added to the content
 * container inherited from BaseLayoutHolder, filling it both ways. The empty-state container is
 * fetched last.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.selfcare.tw.R;
import com.bumptech.glide.RequestManager;

import cards.CardListView;
import views.BaseLayoutHolder;

/** The shared fragment_base_layout holding one card list, with its toolbar, banner and pull-to-refresh. */
public class ListContentHolder extends BaseLayoutHolder {
    public final View toolbar;
    public final View headerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ExpandedListView listView;
    public final ViewGroup emptyContainer;

    public ListContentHolder(View root, RequestManager imageLoader) {
        super(root, imageLoader);
        toolbar = root.findViewById(R.id.toolbar);
        headerView = root.findViewById(R.id.fragment_base_layout_banner);
        swipeRefreshLayout = root.findViewById(R.id.refresh_layout);
        listView = new ExpandedListView(root.getContext());
        contentContainer.addView(listView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyContainer = getEmptyContainer();
    }

    /** A card list that, when expanded, measures all its rows instead of scrolling them. */
    public static class ExpandedListView extends CardListView {
        /**
         * Checked on every measure pass, so setting it alone changes nothing on screen until the
         * next layout.
         */
        public boolean expanded;

        public ExpandedListView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (expanded) {
                // A MeasureSpec's top two bits hold the mode, so MAX_VALUE >> 2 is the largest
                // size it can carry. With AT_MOST this lets the list grow to the full height of
                // all its rows rather than the parent's height.
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
