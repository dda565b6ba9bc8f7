/*
 * Abstract binding base for a title and subtitle pair. It stores only the two TextViews and does
 * not keep the container and divider arguments.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBaseBinding extends ViewDataBinding {

    public final static int DEFAULT_ID = 0;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView titleView;

    public TextPairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
                    , android.widget.TextView plansSubtitle
                    , androidx.constraintlayout.widget.ConstraintLayout container
                    , android.view.View divider
                    , android.widget.TextView plansTitle
                ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        // Parameter plansSubtitle becomes subtitleView, and plansTitle becomes titleView.
        this.subtitleView = plansSubtitle;
        this.titleView = plansTitle;
    }
}
