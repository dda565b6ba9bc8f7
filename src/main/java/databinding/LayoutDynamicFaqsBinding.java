/*
 * Turns an inflated layout_dynamic_faqs tree into a DynamicFaqsBinding that holds its
 * RecyclerView. It then tags the root with the binding and schedules a rebind pass that sets
 * nothing.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.DynamicFaqsBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the DynamicFaqsBinding of layout_dynamic_faqs from its inflated views.
 */
public class LayoutDynamicFaqsBinding extends DynamicFaqsBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Maps recycler_view to slot 1 of the array that mapBindings returns.
        viewIds.put(R.id.recycler_view, 1);
    }

    public LayoutDynamicFaqsBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 2 gives slot 0 for the root and slot 1 for recycler_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private LayoutDynamicFaqsBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // If no view with the recycler_view id is found, slot 1 stays null and null is passed on.
        super(bindingComponent, root, 0, (RecyclerView) views[1]);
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
