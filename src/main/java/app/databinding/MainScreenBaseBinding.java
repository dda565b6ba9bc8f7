/*
 * Abstract binding base for a main screen. It stores layouts, a title view, a divider, a refresh
 * widget and a nested AppBarBinding in final fields. Subclasses pass the views in the
 * constructor's parameter order. That order differs from the field declaration order, so arguments
 * cannot be matched by position against the field list.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MainScreenBaseBinding extends ViewDataBinding {

    public final static int DEFAULT_ID = 0;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final android.widget.RelativeLayout contentLayout;
    public final android.view.View dividerView;
    public final android.widget.FrameLayout frameLayout;
    public final com.alsabex.selfcare.ui.widget.SwipeToRefresh refreshLayout;
    public final android.widget.RelativeLayout secondaryLayout;
    public final android.widget.TextView titleView;
    /**
     * A nested binding, not a view, so its own views are reached through it.
     */
    public final AppBarBinding appBar;

    /**
     * Takes twelve arguments after the local field count. leftButton, rightButton, container and
     * parentLayout have no matching field here.
     */
    public MainScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
                    , android.widget.RelativeLayout contentLayout
                    , android.widget.Button leftButton
                    , android.widget.Button rightButton
                    , android.widget.FrameLayout frameLayout
                    , androidx.coordinatorlayout.widget.CoordinatorLayout container
                    , android.widget.TextView titleView
                    , androidx.constraintlayout.widget.ConstraintLayout parentLayout
                 , AppBarBinding appBarBinding
                    , android.widget.RelativeLayout secondaryLayout
                    , com.alsabex.selfcare.ui.widget.SwipeToRefresh refreshLayout
                    , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
                    , android.view.View dividerView
                ) {
        // The assignments below follow the field declarations, not the parameter order.
        super(_bindingComponent, _root, _localFieldCount
        );
        this.appBar = appBarBinding;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.frameLayout = frameLayout;
        this.refreshLayout = refreshLayout;
        this.secondaryLayout = secondaryLayout;
        this.titleView = titleView;
    }
}
