/*
 * Wraps an inflated profile billing item in the shared BillingItemBinding, giving it a header
 * text, an edit image and the billing address text. It declares no variables, so setVariable
 * refuses every id and rebinds do nothing.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.databinding.BillingItemBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the BillingItemBinding of layout_profile_billing_item from its inflated views.
 */
public class LayoutProfileBillingItemBinding extends BillingItemBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.header_text_field, 1);
        // The id payemnt_edit must match the layout's id exactly, and its view is cast to
        // ImageView.
        viewIds.put(R.id.payemnt_edit, 2);
        viewIds.put(R.id.billing_address, 3);
    }

    public LayoutProfileBillingItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private LayoutProfileBillingItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Each cast must match the inflated widget; a mismatch throws ClassCastException while the
        // binding is built.
        super(bindingComponent, root, 0, (TextView) views[1], (ImageView) views[2], (TextView) views[3]);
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
