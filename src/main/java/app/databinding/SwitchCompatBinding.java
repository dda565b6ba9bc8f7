/*
 * Exposes the container and the switch of the boost settings card; a concrete subclass passes both
 * in, and root plus field count go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Views of intl_settings_boost_card that its users fill.
 */
public abstract class SwitchCompatBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final SwitchCompat switchView;

    /**
     * The container and the switch are stored as passed, in that order.
     */
    protected SwitchCompatBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, SwitchCompat switchView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.switchView = switchView;
    }
}
