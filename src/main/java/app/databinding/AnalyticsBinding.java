/*
 * Abstract data binding for the analytics settings card; a subclass passes the inflated switch
 * through the constructor, and the final field keeps it for the binding's life.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Views of intl_settings_analytics_card that its users fill.
 */
public abstract class AnalyticsBinding extends ViewDataBinding {
    public final SwitchCompat toggle;

    protected AnalyticsBinding(Object bindingComponent, View root, int localFieldCount, SwitchCompat toggle) {
        super(bindingComponent, root, localFieldCount);
        this.toggle = toggle;
    }
}
