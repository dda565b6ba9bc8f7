/*
 * Holds one instant-charges bill row's title and amount text views as final fields, set once in
 * the constructor after ViewDataBinding receives the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_bill_instant_charges that its holder fills.
 */
public abstract class InstantChargesBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView amount;

    protected InstantChargesBinding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView amount) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.amount = amount;
    }
}
