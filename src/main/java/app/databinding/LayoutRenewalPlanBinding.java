/*
 * Holds only the icon image view of layout_renewal_plan, supplied by the generated subclass
 * through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_renewal_plan that its users fill.
 */
public abstract class LayoutRenewalPlanBinding extends ViewDataBinding {
    public final ImageView iconView;

    protected LayoutRenewalPlanBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
    }
}
