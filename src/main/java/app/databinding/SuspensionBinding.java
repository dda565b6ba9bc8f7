/*
 * Exposes the suspension text of the account suspension layout; a concrete subclass passes it in,
 * and root plus field count go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_account_suspension that its holder fills.
 */
public abstract class SuspensionBinding extends ViewDataBinding {
    public final TextView suspensionText;

    protected SuspensionBinding(Object bindingComponent, View root, int localFieldCount, TextView suspensionText) {
        super(bindingComponent, root, localFieldCount);
        this.suspensionText = suspensionText;
    }
}
