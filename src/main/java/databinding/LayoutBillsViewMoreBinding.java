/*
 * Finds the bills list's view more text and passes it to ViewMoreBinding. No variables are bound,
 * so this class only wires the view and ties the binding to its root.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the ViewMoreBinding of layout_bills_view_more from its inflated views.
 */
public class LayoutBillsViewMoreBinding extends ViewMoreBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // This is the only mapped id, at slot 1, which the constructor casts to TextView.
        viewIds.put(R.id.view_more, 1);
    }

    public LayoutBillsViewMoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private LayoutBillsViewMoreBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (TextView) views[1]);
        root.setTag(null);
        setRootTag(root);
        // Marks the binding for a rebind; since hasPendingBindings returns false, the scheduled
        // run does nothing.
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
