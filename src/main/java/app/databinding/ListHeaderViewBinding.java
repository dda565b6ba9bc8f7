/*
 * Stores only the header text view of intl_list_header_view; instances come from a generated
 * subclass, since no inflate or bind method is defined here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of intl_list_header_view that its users fill.
 */
public abstract class ListHeaderViewBinding extends ViewDataBinding {
    public final TextView headerText;

    protected ListHeaderViewBinding(Object bindingComponent, View root, int localFieldCount, TextView headerText) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
    }
}
