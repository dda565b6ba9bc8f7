/*
 * Binds a survey screen with a title, a radio group of three choices and a submit button inside a
 * ConstraintLayout root, without data variables. Construction maps seven slots, passes six to the
 * base class, clears the root tag, registers this binding on the root and invalidates it. Each
 * later cycle just sets and clears bit 0x1.
 */
package app.databinding;

import android.view.View;

import com.alsabex.selfcare.tw.R;

public class SurveyChoicesBinding extends SphereDeleteAcctBinding  {

    /**
     * Id-to-slot table; the three choice buttons take slots 3 to 5 inside the group at slot 2.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.rgChoices, 2);
        sViewsWithIds.put(R.id.sel1, 3);
        sViewsWithIds.put(R.id.sel2, 4);
        sViewsWithIds.put(R.id.sel3, 5);
        sViewsWithIds.put(R.id.btnSubmit, 6);
    }

    public SurveyChoicesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Builds a 7-slot array, with slot 0 as the root and slots 1 to 6 found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private SurveyChoicesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor: the submit button from slot 6 comes first and the
        // title from slot 1 comes last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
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
            // Every id is reported as set, with nothing kept.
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
     * Replaced by 0x1 in the constructor's invalidateAll, then cleared by each executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
