/*
 * Binds a section row with a title, a subtitle and an arrow in a ConstraintLayout. mapBindings
 * fills four slots from the id table, and the cast views go to SectionRowBaseBinding. The
 * constructor then clears the container's tag, tags the root with this binding and schedules a
 * pass that only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.tw.R;

public class SectionRowBinding extends SectionRowBaseBinding {

    /**
     * Indexes 1 to 3; the container at index 0 is not listed.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.section_title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.arrow, 3);
    }

    public SectionRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots; a missing listed view leaves a null in its slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SectionRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is passed as the container, so the superclass field and the array slot refer to
        // the same layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Uses the field set by the superclass, which holds bindings[0].
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Only clears the flags; no view text is set.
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
            // Overwrites earlier bits with 1.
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
        // Any variable id is accepted and its value is not kept.
        return true;
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    }
