/*
 * Finds the bills list and progress bar by id and passes them to IntlBillBinding, attaching the
 * binding to the fragment layout's root; no data binding happens, so the binding never sets list
 * contents or progress visibility.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.IntlBillBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the IntlBillBinding of intl_layout_bill_fragment from its inflated views.
 */
public class IntlLayoutBillFragmentBinding extends IntlBillBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.bills_list, 1);
        viewIds.put(R.id.progress_bar, 2);
    }

    public IntlLayoutBillFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 is the root slot plus bills_list in slot 1 and progress_bar in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private IntlLayoutBillFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The list must be a RecyclerView and the bar a ProgressBar, or the casts throw during
        // construction.
        super(bindingComponent, root, 0, (RecyclerView) views[1], (ProgressBar) views[2]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // Queues a rebind whose executeBindings is empty.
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
