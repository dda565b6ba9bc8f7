/*
 * Binds a FrameLayout holding one title TextView. The view id table reads its id from the imported
 * R class, while the root tag key comes from a different R class. The title goes to
 * SingleViewBinding, the root is tagged, and the binding pass only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import zendesk.chat.R;

public class TitleFrameBinding extends SingleViewBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // This id comes from the imported R class at the top of the file.
        sViewsWithIds.put(R.id.title, 1);
    }

    public TitleFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots; if that id is missing under root, index 1 stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private TitleFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A non-TextView at index 1 throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Written with a fully qualified R class, because the imported R supplies only the view id
        // above.
        root.setTag(com.alsabex.selfcare.tw.R.id.dataBinding, this);
        // Leaves dirtyFlags at 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // No view is updated; only the flags are cleared.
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
            // Assignment drops any earlier bits.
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
        // Accepts every variable id without storing the value.
        return true;
    }

    /**
     * All ones until invalidateAll sets it to 1.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    }
