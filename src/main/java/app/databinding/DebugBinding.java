/*
 * Gives callers the debug settings card's container, a LinearLayout they can add their own rows
 * to; everything else is the standard data binding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of intl_debug_settings_card that its users fill.
 */
public abstract class DebugBinding extends ViewDataBinding {
    public final LinearLayout container;

    protected DebugBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
