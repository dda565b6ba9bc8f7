/*
 * Collects the bill history container, progress bar and list from the inflated layout and passes
 * them to BillHistoryBaseBinding. No variables are bound, so executeBindings writes nothing.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.BillHistoryBaseBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the binding of layout_bill_history from its inflated views.
 */
public class LayoutBillHistoryBinding extends BillHistoryBaseBinding {
    /**
     * Slots are container 1, progress 2 and list 3. The constructor reads these slots in a
     * different order, so renumbering here means updating its casts.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.history_container, 1);
        viewIds.put(R.id.progress_view, 2);
        viewIds.put(R.id.history_list, 3);
    }

    public LayoutBillHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private LayoutBillHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The base takes the RecyclerView first, then the container and progress bar, so slot 3
        // comes before slots 1 and 2. Its last view is null because this layout maps no view for
        // it.
        super(bindingComponent, root, 0, (RecyclerView) views[3], (LinearLayout) views[1], (ProgressBar) views[2], null);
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
