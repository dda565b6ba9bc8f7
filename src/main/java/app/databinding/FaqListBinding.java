/*
 * Binds a list screen with a search field, a RecyclerView, a progress bar and footer buttons.
 * Views are found through the id-to-index table and handed to FaqListBaseBinding. The binding then
 * tags the root and marks itself dirty. Its binding pass only clears dirtyFlags, and it holds no
 * variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.tw.R;

public class FaqListBinding extends FaqListBaseBinding {

    /**
     * Indexes 1 to 8 come from this table; index 0 is the ConstraintLayout that the constructor
     * casts.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.header_text, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.faq_sec_list, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.contact_us_button, 6);
        sViewsWithIds.put(R.id.flFooter, 7);
        sViewsWithIds.put(R.id.btn_cant_find, 8);
    }

    public FaqListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots, indexes 0 to 8. A listed id that is absent from the layout leaves a null
        // slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FaqListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments go in the superclass parameter order (8, 6, 4, 7, 2, 5, 3, 1). A widget
        // whose type differs from the cast throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Keyed on dataBinding, so the binding can be recovered from the root view alone.
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Clearing the flags is all this pass does, which makes hasPendingBindings false
                // afterwards.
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
            // A plain assignment, so whatever bits were set before are replaced by this single
            // bit.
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
        // Accepts any variable id and discards the value.
        return true;
    }

    /**
     * All ones until the constructor calls invalidateAll, which runs after this initializer and
     * leaves 1.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    }
