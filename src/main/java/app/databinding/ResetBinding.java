/*
 * Keeps only the container constraint layout of the reset settings card; the arrow, section title
 * and subtitle passed to the constructor are reachable only through the root view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The reset card (intl_reset_settings_card); SectionHeaderBinding passes its views in this constructor order.
 */
public abstract class ResetBinding extends ViewDataBinding {
    public final ConstraintLayout container;

    protected ResetBinding(Object bindingComponent, View root, int localFieldCount, ImageView arrow, ConstraintLayout container, TextView sectionTitle, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
