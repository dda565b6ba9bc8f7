/*
 * Keeps typed references to one dynamic FAQ item, a container layout and a title view, both final
 * and set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_dynamic_faq_item that its holder fills.
 */
public abstract class DynamicFaqItemBinding extends ViewDataBinding {
    public final LinearLayout containerLayout;
    public final TextView titleView;

    protected DynamicFaqItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout containerLayout, TextView titleView) {
        // The superclass call must come first; it registers the root and the observed-field count
        // with ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.titleView = titleView;
    }
}
