/*
 * Collects the item's title, amount, row layout and select button by id and passes them, in slot
 * order 1 to 4, to BillHistoryItemBinding; the root slot is collected but not passed on, and no
 * variables or observables are bound.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the BillHistoryItemBinding of intl_bill_history_item from its inflated views.
 */
public class IntlBillHistoryItemBinding extends BillHistoryItemBinding {
    /**
     * Four ids map to slots 1 to 4, so mapBindings needs an array of 5.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.amount, 2);
        viewIds.put(R.id.item_layout, 3);
        viewIds.put(R.id.select_button, 4);
    }

    public IntlBillHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private IntlBillHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // while the binding is built.
        super(bindingComponent, root, 0, (TextView) views[1], (TextView) views[2], (LinearLayout) views[3], (Button) views[4]);
        // Clears the root's plain tag that mapBindings read; setRootTag then attaches this binding
        // to the root so it can be looked up from the view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
