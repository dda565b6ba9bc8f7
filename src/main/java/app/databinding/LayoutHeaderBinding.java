/*
 * Stores only the title text view of layout_header; with no inflate or bind method here, instances
 * come from the generated subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_header that its users fill.
 */
public abstract class LayoutHeaderBinding extends ViewDataBinding {
    public final TextView titleView;

    protected LayoutHeaderBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }
}
