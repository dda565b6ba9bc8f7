/*
 * Stores the icon and the title and subtitle texts of intl_help_portin_status_item in the order
 * the generated subclass passes them; no inflate or bind method is defined.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of intl_help_portin_status_item that its users fill.
 */
public abstract class PortinStatusItemBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;

    protected PortinStatusItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
