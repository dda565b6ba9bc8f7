/*
 * Binds a row layout of a title and an image inside a ConstraintLayout root, with no data
 * variables. The constructor maps the views, hands them to the base class, tags the root with this
 * binding and calls invalidateAll. executeBindings then only clears the dirty flag, so the binding
 * itself writes nothing to the views.
 */
package app.databinding;

import android.view.View;

import com.alsabex.selfcare.tw.R;

public class DetailsRowBinding extends DetailsRowBindingBase {

    /**
     * Id table for slots 1 and 2; slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivDetails, 2);
    }

    public DetailsRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Builds a 3-slot array: the root plus the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DetailsRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // rootLayout holds slot 0, the root itself, so its mapBindings tag is cleared through that
        // field.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after the root tag is set, leaving bit 0x1 and a scheduled rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Accepts any id and reports it as set without storing a value.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start is overwritten by the constructor's invalidateAll, so after construction
     * only 0x1 is set.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
