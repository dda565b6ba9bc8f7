/*
 * Keeps the manage-account row's root layout as a typed field for its subclass and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * A manage-account row (item_sphere_mngacct_simple); DetailsRowBinding passes its views in this constructor order.
 */
public abstract class DetailsRowBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    protected DetailsRowBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView ivDetails, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        // The root layout is final and set once here, before any subclass code runs.
        this.rootLayout = rootLayout;
    }
}
