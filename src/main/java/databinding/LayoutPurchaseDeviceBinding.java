/*
 * Wraps an inflated device purchase row in the shared PurchaseDeviceBinding, passing an item
 * title, a payment type text and an update button. No variables are declared, so setVariable
 * refuses every id and rebinds are empty.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.databinding.PurchaseDeviceBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the PurchaseDeviceBinding of layout_purchase_device from its inflated views.
 */
public class LayoutPurchaseDeviceBinding extends PurchaseDeviceBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.item_title, 1);
        // Slots 1 to 3 match the base constructor's argument order, and the view at
        // update_payment_type must be a Button.
        viewIds.put(R.id.payment_type, 2);
        viewIds.put(R.id.update_payment_type, 3);
    }

    public LayoutPurchaseDeviceBinding(DataBindingComponent bindingComponent, View root) {
        // The size 4 must stay above the highest slot, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private LayoutPurchaseDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (TextView) views[1], (TextView) views[2], (Button) views[3]);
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
        // Returning false for every id tells any caller that sets a variable on this row that it
        // was ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
