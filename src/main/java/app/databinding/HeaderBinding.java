/*
 * Exposes the bills header row's single text view as a final field; the constructor passes the
 * root and the field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of intl_bills_header_item that its holder fills.
 */
public abstract class HeaderBinding extends ViewDataBinding {
    public final TextView headerText;

    protected HeaderBinding(Object bindingComponent, View root, int localFieldCount, TextView headerText) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
    }
}
