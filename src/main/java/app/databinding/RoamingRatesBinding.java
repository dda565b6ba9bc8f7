/*
 * Exposes the container linear layout of intl_settings_roaming_rates_card, which the generated
 * subclass passes through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of intl_settings_roaming_rates_card that its users fill.
 */
public abstract class RoamingRatesBinding extends ViewDataBinding {
    public final LinearLayout container;

    protected RoamingRatesBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
