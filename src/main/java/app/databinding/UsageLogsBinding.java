/*
 * Abstract data-binding base holding a row's container and its two text views. The protected
 * constructor runs ViewDataBinding's setup first, then stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of a usage-logs row in the bills list (bills_usage_logs_item). BillsUsageLogsItemBinding
 * fills them.
 */
public abstract class UsageLogsBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so any view class in the layout fits here.
     */
    public final View container;
    public final TextView title;
    public final TextView subtitle;

    protected UsageLogsBinding(Object bindingComponent, View root, int localFieldCount,
            View container, TextView title, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
    }
}
