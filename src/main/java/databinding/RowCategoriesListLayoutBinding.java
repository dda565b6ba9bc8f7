/*
 * Builds the app-level RowCategoriesListLayoutBinding for row_categories_list_layout, handing the
 * superclass the row and its title text view. No variables are accepted; a dirty flag word under
 * the binding's monitor only records whether a rebind is pending, and executeBindings clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.alsabex.selfcare.tw.R;

/**
 * Builds the app.databinding.RowCategoriesListLayoutBinding of row_categories_list_layout; the
 * root is the clickable row.
 */
public class RowCategoriesListLayoutBinding extends app.databinding.RowCategoriesListLayoutBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tv_title, 1);
    }

    private long dirtyFlags = -1;

    public RowCategoriesListLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private RowCategoriesListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The superclass gets slot 0, cast to LinearLayout, as the row and slot 1, found through
        // the id table, as the title, which is why the array size is 2.
        super(bindingComponent, root, 0, (LinearLayout) views[0], (TextView) views[1]);
        // Clears the tag of layoutBase before setRootTag stores this binding on root.
        layoutBase.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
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
