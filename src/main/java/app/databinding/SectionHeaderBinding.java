/*
 * Binds a section header row, made of a title, a subtitle and an arrow image in a
 * ConstraintLayout, with no data variables. After construction it holds dirty bit 0x1 and a
 * pending rebind. executeBindings clears that bit and changes no view, so the header's text and
 * image are only changed through the base class fields.
 */
package app.databinding;

import android.view.View;

import com.alsabex.selfcare.tw.R;

public class SectionHeaderBinding extends ResetBinding {

    /**
     * Id table for slots 1 to 3; slot 0 is the ConstraintLayout root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.section_title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.arrow, 3);
    }

    public SectionHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns four slots: the root plus the three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SectionHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the arrow first and the root from slot 0 as its container.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's mapBindings tag through the container field, which holds slot 0.
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves only bit 0x1 set and schedules the first executeBindings.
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
            // Any id is accepted and reported as set, with nothing stored.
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
     * Overwritten to 0x1 by the constructor's invalidateAll and cleared to 0 by each
     * executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
