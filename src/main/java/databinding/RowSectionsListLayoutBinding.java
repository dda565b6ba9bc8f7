/*
 * Turns the inflated sections row into the base binding. mapBindings fills three slots (root
 * layout, status icon, title), and the private constructor casts them in that order. A locked
 * dirty flag reports a pending binding until executeBindings runs. No variables or observed fields
 * exist, so nothing else is bound.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.alsabex.selfcare.tw.R;

/**
 * Builds the app.databinding.RowSectionsListLayoutBinding of row_sections_list_layout; the root
 * is the clickable row.
 */
public class RowSectionsListLayoutBinding extends app.databinding.RowSectionsListLayoutBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.iv_status, 1);
        viewIds.put(R.id.tv_title, 2);
    }

    /**
     * Read and written only under this binding's lock.
     */
    private long dirtyFlags = -1;

    public RowSectionsListLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private RowSectionsListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The casts follow viewIds, so if any of these widgets changes type in the layout,
        // construction throws ClassCastException here.
        super(bindingComponent, root, 0, (LinearLayout) views[0], (ImageView) views[1], (TextView) views[2]);
        // Clears the root's layout tag once mapBindings has read it.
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
