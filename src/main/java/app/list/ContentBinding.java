/*
 * Sets up the shared base layout for a screen whose whole content is one ListView: the base holder
 * is built first, then a list is made in code, put into its content container at full size, and
 * the content is shown straight away.
 */
package app.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.selfcare.tw.R;
import com.bumptech.glide.RequestManager;

import views.BaseLayoutHolder;

/** The shared fragment_base_layout with one list filling its content container, shown at once. */
public class ContentBinding extends BaseLayoutHolder {
    public final SwipeRefreshLayout swipeRefresh;
    public final ListView recyclerView;

    public ContentBinding(View root, RequestManager imageLoader) {
        super(root, imageLoader);
        swipeRefresh = root.findViewById(R.id.refresh_layout);
        recyclerView = new ListView(root.getContext());
        // contentContainer is used only after the super constructor has run, so the list always
        // goes into the base holder's container.
        contentContainer.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Shown at once, without waiting for a load step.
        showContent();
    }
}
