/*
 * Abstract data binding for one service item: a subclass hands over the title, message, link and
 * switch views once, and the final fields keep them for the holder to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Views of intl_bills_au_service_item that its holder fills.
 */
public abstract class AuServiceBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView message;
    public final TextView link;
    public final SwitchCompat toggle;

    /**
     * Three TextViews arrive positionally, so swapping them would compile yet bind the wrong text.
     */
    protected AuServiceBinding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView message, TextView link, SwitchCompat toggle) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.message = message;
        this.link = link;
        this.toggle = toggle;
    }
}
