/*
 * Holds the title, date and amount text views for a concrete subclass, which supplies them already
 * found.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_instant_charges_item that its holder fills.
 */
public abstract class InstantChargesItemBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView date;
    public final TextView amount;

    /**
     * localFieldCount is passed through to ViewDataBinding, which sizes its observable-field
     * tracking by it.
     */
    protected InstantChargesItemBinding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView date, TextView amount) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.date = date;
        this.amount = amount;
    }
}
