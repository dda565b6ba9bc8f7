/*
 * Concrete binding for a PIN entry layout: a label, a PinEditText input, an error text, a row of
 * choices with biometric and reset-PIN buttons, and four guidelines. mapBindings fills an
 * eleven-slot array with the ConstraintLayout root at 0 and the ten mapped views at 1 to 10, and
 * the constructor casts them for the base class. The binding holds no variables, so its methods
 * only set and clear the pending-rebind flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.sphere.widget.PinEditText;

public class PinEntryBinding extends PinEntryBaseBinding {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.enterPinLabel, 1);
        // The input must be a PinEditText in the layout, because the constructor casts slot 2 to
        // that type and a different widget would raise a ClassCastException.
        sparseIntArray.put(R.id.enterPinInput, 2);
        sparseIntArray.put(R.id.tvError, 3);
        sparseIntArray.put(R.id.llChoices, 4);
        sparseIntArray.put(R.id.btnTryBiometric, 5);
        sparseIntArray.put(R.id.btnResetPin, 6);
        sparseIntArray.put(R.id.glStart, 7);
        sparseIntArray.put(R.id.glEnd, 8);
        sparseIntArray.put(R.id.glStartDouble, 9);
        sparseIntArray.put(R.id.glEndDouble, 10);
    }

    public PinEntryBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, null, viewIdMap));
    }

    private PinEntryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passed in base parameter order: the reset button (slot 6) comes before the biometric
        // button (slot 5), followed by the input and the label.
        super(bindingComponent, view, 0, (Button) bindings[6], (Button) bindings[5], (PinEditText) bindings[2], (TextView) bindings[1], (Guideline) bindings[8], (Guideline) bindings[10], (Guideline) bindings[7], (Guideline) bindings[9], (LinearLayout) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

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
