/*
 * Holds the four views of one bill history row, handed in by a subclass, so the row's holder can
 * set its title and amount and wire its select button directly.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of intl_bill_history_item that its holder fills.
 */
public abstract class BillHistoryItemBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView amount;
    public final LinearLayout itemLayout;
    public final Button selectButton;

    /**
     * Each view is stored as given; the superclass gets the binding component, the root view and
     * the count of observed local fields.
     */
    protected BillHistoryItemBinding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView amount, LinearLayout itemLayout, Button selectButton) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.amount = amount;
        this.itemLayout = itemLayout;
        this.selectButton = selectButton;
    }
}
