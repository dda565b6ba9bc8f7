/*
 * Finds the plans title and subtitle text views by id and passes them to TextPairBaseBinding,
 * leaving its two middle view parameters null; the binding then sits on the root with nothing to
 * bind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.databinding.TextPairBaseBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the binding of intl_current_bills_item_header from its inflated views.
 */
public class IntlCurrentBillsItemHeaderBinding extends TextPairBaseBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The title takes slot 1 and the subtitle slot 2, though the superclass receives them in
        // reverse order.
        viewIds.put(R.id.plans_title, 1);
        viewIds.put(R.id.plans_subtitle, 2);
    }

    public IntlCurrentBillsItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private IntlCurrentBillsItemHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The subtitle from slot 2 goes in the first view position and the title from slot 1 in
        // the last; the order must match the superclass constructor.
        super(bindingComponent, root, 0, (TextView) views[2], null, null, (TextView) views[1]);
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
