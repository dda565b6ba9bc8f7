/*
 * Gathers an email field, a resend-link text and a back button by id and passes them to the
 * superclass constructor, which holds them for the screen's code. The class itself only tracks
 * whether a rebind is still pending.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.databinding.SpherePinResetLinkSentBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds fragment_sphere_pin_reset_link_sent for DataBinderMapperImpl and maps its views by id
 * onto SpherePinResetLinkSentBinding.
 */
public class FragmentSpherePinResetLinkSentBinding extends SpherePinResetLinkSentBinding {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // etEmail takes slot 1, resend_link slot 2 and btnBack slot 3, while the root fills slot
        // 0, so the array size below is 4.
        sparseIntArray.put(R.id.etEmail, 1);
        sparseIntArray.put(R.id.resend_link, 2);
        sparseIntArray.put(R.id.btnBack, 3);
    }

    public FragmentSpherePinResetLinkSentBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree once and fills each slot whose id appears in
        // viewIdMap. Slots whose ids are missing stay null.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private FragmentSpherePinResetLinkSentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts must match the actual view types at these ids, otherwise construction fails
        // with ClassCastException.
        super(bindingComponent, view, 0, (EditText) bindings[1], (TextView) bindings[2],
                (Button) bindings[3]);
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and schedules the first rebind, so hasPendingBindings returns true
        // right after construction.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Nothing is bound by expression, so a rebind only clears the flags.
     */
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
