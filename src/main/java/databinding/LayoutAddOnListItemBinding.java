/*
 * Maps the add-on row's name, title, description and price text views and passes them to the base
 * LayoutAddOnListItemBinding in app.databinding. Nothing is bound, so the views keep whatever text
 * is put in them.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the LayoutAddOnListItemBinding of layout_add_on_list_item from its inflated views.
 */
public class LayoutAddOnListItemBinding extends app.databinding.LayoutAddOnListItemBinding {
    /**
     * Slots 1 to 4 follow the order name, title, description, price, the same order in which the
     * private constructor passes them to the base.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.name_view, 1);
        viewIds.put(R.id.title_view, 2);
        viewIds.put(R.id.description_view, 3);
        viewIds.put(R.id.price_view, 4);
    }

    public LayoutAddOnListItemBinding(DataBindingComponent bindingComponent, View root) {
        // An array of 5 fits slots 1 to 4; slot 0 is unused.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private LayoutAddOnListItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4]);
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
