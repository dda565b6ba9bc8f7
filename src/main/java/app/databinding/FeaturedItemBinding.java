/*
 * Holds the views of one featured help item, the card wrapper, its icon and its title, as final
 * fields set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of intl_help_featured_item that its holder fills.
 */
public abstract class FeaturedItemBinding extends ViewDataBinding {
    public final CardView card;
    public final ImageView iconView;
    public final TextView titleText;

    protected FeaturedItemBinding(Object bindingComponent, View root, int localFieldCount, CardView card, ImageView iconView, TextView titleText) {
        // The root and the observed-field count go to ViewDataBinding before the fields are
        // assigned.
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.iconView = iconView;
        this.titleText = titleText;
    }
}
