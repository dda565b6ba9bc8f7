/*
 * Binds a row holding one SwitchCompat inside a ConstraintLayout. mapBindings fills two slots, the
 * switch goes to SwitchRowBaseBinding as its label, and the root is tagged with this binding. The
 * binding pass only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.tw.R;

public class SwitchRowBinding extends SwitchRowBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 only; index 0 is the ConstraintLayout cast in the constructor.
        sViewsWithIds.put(R.id.swMain, 1);
    }

    public SwitchRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots, indexes 0 and 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private SwitchRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // SwitchCompat is a TextView subclass, so it fits the TextView parameter. It is stored as
        // label.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Nothing is written to the switch; only the flags are reset.
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all earlier bits with 1.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported handled and the value is dropped.
        return true;
    }

    /**
     * Overwritten to 1 during construction.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    }
