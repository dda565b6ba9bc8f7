/*
 * Wraps an inflated plan payment summary in the shared ConstraintTextBinding. It hands over the
 * root as a ConstraintLayout, the price-details RecyclerView and two text views. It binds no
 * variables and watches no observables, so its rebind pass does nothing.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ConstraintTextBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the ConstraintTextBinding of layout_plan_payment_summary from its inflated views.
 */
public class LayoutPlanPaymentSummaryBinding extends ConstraintTextBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The slot order differs from the base constructor's argument order: slot 3 is passed
        // before slots 1 and 2.
        viewIds.put(R.id.title_text, 1);
        viewIds.put(R.id.body_text, 2);
        viewIds.put(R.id.plan_price_details, 3);
    }

    public LayoutPlanPaymentSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private LayoutPlanPaymentSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // views[0] comes from the root's layout tag and must be a ConstraintLayout, or this cast
        // throws ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout) views[0], (RecyclerView) views[3], (TextView) views[1], (TextView) views[2]);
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
