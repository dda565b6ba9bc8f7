/*
 * Finds the email and description text views and the action button by id and passes them to
 * EmailBinding, then attaches the binding to its root; the class holds no data variables.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.databinding.EmailBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the EmailBinding of intl_bills_email_item from its inflated views.
 */
public class IntlBillsEmailItemBinding extends EmailBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.email, 1);
        viewIds.put(R.id.description, 2);
        viewIds.put(R.id.action, 3);
    }

    public IntlBillsEmailItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 allows slot 0 for the root plus three id slots; views missing from the layout
        // arrive as null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private IntlBillsEmailItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot 0, the root, is not passed on.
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
        // Returning false tells callers that no variable with this id exists here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
