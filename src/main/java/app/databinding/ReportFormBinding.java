/*
 * Binds a five-question report form inside a ScrollView, whose FrameLayout hosts an included speed
 * test layout with its own binding. The outer binding writes no views itself. Its work is keeping
 * the included binding in step: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to speedTestStep. onFieldChange treats local field 0 as that
 * included binding and sets bit 0x1 for its notifications, while bit 0x2 marks a full
 * invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class ReportFormBinding extends ReportDiagnosisBinding {

    /**
     * Tells mapBindings which view holds an include and where the included binding goes.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 35, matching the bindings array, with one entry per slot.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        // Slot 2, the FrameLayout, contains one include named by the layout string. Its binding is
        // built from the given layout resource and placed in slot 3.
        sIncludes.setIncludes(2, 
            new String[] {"layout_network_diagnosis_speed_test_step"},
            new int[] {3},
            new int[] {com.alsabex.selfcare.tw.R.layout.layout_network_diagnosis_speed_test_step});
        // Slots 4 to 34 are found by id; slots 0 to 3 come from the root, view tags and the
        // include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.disclaimer, 4);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.index1, 5);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.question1, 6);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.question1_field, 7);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.divider1, 8);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.index2, 9);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.question2, 10);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.question2_radio, 11);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.indoors, 12);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.outdoors, 13);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.both, 14);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.divider2, 15);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.index3, 16);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.question3, 17);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.question3_radio, 18);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.basement, 19);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.lower, 20);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.upper, 21);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.divider3, 22);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.index4, 23);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.question4, 24);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.question4_disclaimer, 25);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.question4_radio_group, 26);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.question4_radio_button_first, 27);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.divider4, 28);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.barrier, 29);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.index5, 30);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.question5, 31);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.question5_field, 32);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.divider5, 33);
        sViewsWithIds.put(com.alsabex.selfcare.tw.R.id.send_report_btn, 34);
    }

    public ReportFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree once, filling 35 slots and creating the include's binding in
        // slot 3 before the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ReportFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, the single index onFieldChange handles. Arguments follow
        // the base constructor's order, and slot 3 becomes the speedTestStep field.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[29]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[33]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RadioButton) bindings[12]
            , (app.databinding.SpeedTestViewBinding) bindings[3]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RadioGroup) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioGroup) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.EditText) bindings[32]
            , (android.widget.Button) bindings[34]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RadioButton) bindings[21]
            );
        // link the included layout's binding back to this binding
        androidx.databinding.ViewDataBinding includedBinding = this.speedTestStep;
        // speedTestStep is null only if slot 3 was left empty, and in that case no link is made.
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        ((android.widget.FrameLayout) bindings[2]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(com.alsabex.selfcare.tw.R.id.dataBinding, this);
        // Runs last so every field, speedTestStep included, is assigned before invalidation
        // reaches the included binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit is set, and bit 0x1 stays reserved for
                // included-binding changes.
                mDirtyFlags = 0x2L;
        }
        // Cascades so the included layout is rebound in the same pass as this one.
        speedTestStep.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so callers see the pair as
        // one.
        if (speedTestStep.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Every id is reported as set, and no variable is stored.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is handled.
        if (localFieldId != 0) {
            return false;
        }
        app.databinding.SpeedTestViewBinding speedTestBinding = (app.databinding.SpeedTestViewBinding) object;
        // fieldId 0 is a change of the whole object; any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so LiveData observed by the included layout follows this
        // lifecycle.
        speedTestStep.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Both bits are cleared without being tested, since no view is written here.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the included binding's pending work immediately, inside this
        // pass.
        executeBindingsOn(speedTestStep);
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
