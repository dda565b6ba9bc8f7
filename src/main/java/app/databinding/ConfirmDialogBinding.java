/*
 * Concrete binding for a confirmation dialog layout holding a message, a confirm button and four
 * guidelines. Its static map gives each view id a slot from 1 to 6 for mapBindings, with slot 0
 * the ConstraintLayout root. The constructor passes those views to the base class in the base's
 * parameter order. No variables are bound, so executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.alsabex.selfcare.tw.R;

public class ConfirmDialogBinding extends ConfirmDialogBaseBinding {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    /**
     * Accepts any variable id and stores nothing, since executeBindings reads no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tvMsg, 1);
        sparseIntArray.put(R.id.btnConfirm, 2);
        sparseIntArray.put(R.id.glStart, 3);
        sparseIntArray.put(R.id.glEnd, 4);
        sparseIntArray.put(R.id.glStartDouble, 5);
        sparseIntArray.put(R.id.glEndDouble, 6);
    }

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, viewIdMap));
    }

    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Guidelines are passed as end, end-double, start, start-double, which are slots 4, 6, 3
        // and 5. The order must match the base constructor, not the map.
        super(bindingComponent, view, 0, (Button) bindings[2], (Guideline) bindings[4], (Guideline) bindings[6], (Guideline) bindings[3], (Guideline) bindings[5], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
