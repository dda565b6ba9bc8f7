/*
 * Wraps an inflated plan info row and writes its title straight into the TextView when variable 2
 * is set. The write does not wait for executeBindings, which stays empty. titleView is found with
 * findViewById at construction, not through the mapBindings array.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.alsabex.selfcare.tw.R;
import details.Expandable;

/**
 * Binding DataBinderMapperImpl builds for layout_plan_info_item: one detail row of a plan tile, whose
 * title its variable (id 2, the row as PlanInfoAdapter hands it) sets.
 */
public class LayoutPlanInfoItemBinding extends ViewDataBinding {

    public final TextView titleView;

    public LayoutPlanInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private LayoutPlanInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        // The layout must contain plan_info_title; otherwise titleView is null and setVariable
        // with id 2 throws NullPointerException.
        titleView = root.findViewById(R.id.plan_info_title);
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
        if (variableId != 2) return false;
        // Any value that is not an Expandable.Label.Item, null included, clears the text, and id 2
        // still returns true.
        titleView.setText(variable instanceof Expandable.Label.Item ? ((Expandable.Label.Item) variable).getTitle() : null);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
