/*
 * Turns an inflated layout_sphere_kyc_timings_list tree into a KycTimingsListBinding by looking up
 * its title text and recycler view through a static id table. The private constructor hands both
 * views to the superclass, clears the root's plain tag, stores the binding on the root and queues
 * a rebind; executeBindings is empty and no variables are accepted.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the KycTimingsListBinding of layout_sphere_kyc_timings_list from its inflated views.
 */
public class LayoutSphereKycTimingsListBinding extends KycTimingsListBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The ids map to slots 1 and 2, which the private constructor casts to TextView and
        // RecyclerView; a view of another type under either id fails that cast. Slot 0 is outside
        // the table, so the array size is 3.
        viewIds.put(R.id.title_text, 1);
        viewIds.put(R.id.recycler_view, 2);
    }

    public LayoutSphereKycTimingsListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private LayoutSphereKycTimingsListBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (TextView) views[1], (RecyclerView) views[2]);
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
