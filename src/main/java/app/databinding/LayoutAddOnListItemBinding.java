/*
 * Holds one add-on list row's name, title, description and price text views as final fields, set
 * once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_add_on_list_item that its users fill.
 */
public abstract class LayoutAddOnListItemBinding extends ViewDataBinding {
    public final TextView nameView;
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView priceView;

    /**
     * The four TextViews arrive in field order: name, title, description, price. Swapping
     * arguments would bind the text to the wrong view.
     */
    protected LayoutAddOnListItemBinding(Object bindingComponent, View root, int localFieldCount, TextView nameView, TextView titleView, TextView descriptionView, TextView priceView) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.priceView = priceView;
    }
}
