/*
 * Binds a single row made of a LinearLayout with one TextView. mapBindings fills two slots, which
 * are passed to LinearContainerBinding. The binding then clears the container's tag, tags the root
 * with itself and marks itself dirty. Binding passes only reset dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.tw.R;

public class HelpFaqItemBinding extends LinearContainerBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the text view is listed, at index 1; index 0 is cast to LinearLayout in the
        // constructor.
        sViewsWithIds.put(R.id.help_faq_item_name, 1);
    }

    public HelpFaqItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots; a missing text view leaves index 1 null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private HelpFaqItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Uses the superclass field rather than the array slot to clear the tag.
        this.containerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // No view changes; only the flags are reset.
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
            // Replaces any earlier bits with 1.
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
        // Reports every variable id as handled without storing anything.
        return true;
    }

    /**
     * Overwritten to 1 before the constructor returns.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    }
