/*
 * Binds a payment footer with buttons, a summary text, a footer text and a divider inside a
 * ConstraintLayout. mapBindings fills eight slots from the id table. The constructor passes seven
 * of them, cast, to ActionButtonsBinding, clears the root layout's tag, tags the root with the
 * binding and schedules one pass. That pass only zeroes dirtyFlags, and no variables are tracked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.tw.R;

public class PayNowBinding2 extends ActionButtonsBinding {

    /**
     * Indexes 1 to 7; the ConstraintLayout at index 0 has no entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.second_divider, 1);
        sViewsWithIds.put(R.id.footer_container, 2);
        sViewsWithIds.put(R.id.summary_text, 3);
        sViewsWithIds.put(R.id.pay_now, 4);
        sViewsWithIds.put(R.id.cvs, 5);
        sViewsWithIds.put(R.id.add_credit_card, 6);
        sViewsWithIds.put(R.id.footer_text, 7);
    }

    public PayNowBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots, indexes 0 to 7; any listed id absent under root yields a null slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private PayNowBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order (6, 5, 2, 7, 4, 1, 3) matches the ActionButtonsBinding parameters, and a wrong
        // widget type at any index throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The dataBinding key is what ties the root view back to this instance.
        root.setTag(R.id.dataBinding, this);
        // Leaves dirtyFlags at 1 and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Only the flags are cleared; no view content is set.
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
            // Overwrites all bits with 1.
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
        // Any variable id is accepted and its value ignored.
        return true;
    }

    /**
     * Replaced by 1 during construction, then by 0 after the first pass.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    }
