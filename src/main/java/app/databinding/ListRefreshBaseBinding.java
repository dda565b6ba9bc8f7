/*
 * Abstract binding base with four slots typed as Object, so one class can serve several row and
 * list shapes. Each constructor fills a different subset of slots. Callers must cast each slot to
 * the type their constructor put there.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ListRefreshBaseBinding extends ViewDataBinding {

    /**
     * A row with three texts and an icon; this is the only constructor that sets iconView.
     */
    public ListRefreshBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView primaryView, TextView secondaryView, TextView tertiaryView, ImageView materialIcon) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.iconView = materialIcon;
    }

    /**
     * A refreshable list: primaryView holds the RecyclerView, secondaryView the SwipeRefreshLayout
     * and tertiaryView the empty view, while iconView stays null.
     */
    public ListRefreshBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout refreshView, View emptyView) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.primaryView = recyclerView;
        this.secondaryView = refreshView;
        this.tertiaryView = emptyView;
    }

    /**
     * Only primaryView is set, and the other three slots stay null.
     */
    public ListRefreshBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView primaryView) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.primaryView = primaryView;
    }

    /**
     * Final, so every constructor must assign it; the other slots may be reassigned after
     * construction.
     */
    public final Object primaryView;
    public Object secondaryView;
    public Object tertiaryView;
    public Object iconView;
}
