/*
 * Holds the title, the action text, the container layout and the switch of
 * intl_settings_parental_control_card, all passed in by the generated subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Views of intl_settings_parental_control_card that its users fill.
 */
public abstract class ParentalControlBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView actionText;
    public final LinearLayout container;
    /**
     * No listener or checked state is set on the switch here; this class only stores it.
     */
    public final SwitchCompat toggle;

    protected ParentalControlBinding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView actionText, LinearLayout container, SwitchCompat toggle) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.actionText = actionText;
        this.container = container;
        this.toggle = toggle;
    }
}
