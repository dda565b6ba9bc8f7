/*
 * Finds the row layout, the title and amount text views and the action button by id, and passes
 * them to ButtonRowBinding in the positions it expects, with null for three of its view
 * parameters.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.databinding.ButtonRowBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the binding of intl_current_bills_item_detail from its inflated views.
 */
public class IntlCurrentBillsItemDetailBinding extends ButtonRowBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.row_layout, 1);
        viewIds.put(R.id.title_text, 2);
        viewIds.put(R.id.amount_text, 3);
        viewIds.put(R.id.action_button, 4);
    }

    public IntlCurrentBillsItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5 is the root slot plus four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private IntlCurrentBillsItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Argument order is not slot order: the button from slot 4 comes before the amount text
        // from slot 3, so swapping ids or arguments would cross-wire the fields.
        super(bindingComponent, root, 0, null, null, (RelativeLayout) views[1], null, (TextView) views[2], (Button) views[4], (TextView) views[3]);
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
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
