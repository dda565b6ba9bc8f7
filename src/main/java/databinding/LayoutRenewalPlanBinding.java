/*
 * Wraps an inflated renewal plan layout in the app.databinding class of the same simple name,
 * passing its one icon ImageView. The superclass is written fully qualified because the two
 * classes share that simple name.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the LayoutRenewalPlanBinding of layout_renewal_plan from its inflated views.
 */
public class LayoutRenewalPlanBinding extends app.databinding.LayoutRenewalPlanBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // icon_view takes slot 1, the only id this layout maps.
        viewIds.put(R.id.icon_view, 1);
    }

    public LayoutRenewalPlanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private LayoutRenewalPlanBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // A missing icon_view gives the base a null icon, while a view of another type there
        // throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView) views[1]);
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
