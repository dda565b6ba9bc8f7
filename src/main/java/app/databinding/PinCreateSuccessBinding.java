/*
 * Binds a success screen with a tick image, a label and a button. The id table feeds mapBindings,
 * and three cast views go to ButtonBinding. setViewModel is overridden with an empty body, and
 * setVariable accepts only one variable id. The binding pass clears dirtyFlags without touching
 * any view, and invalidateAll marks the binding dirty with bit 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.ByteStateViewModel;

import com.alsabex.selfcare.tw.R;

public class PinCreateSuccessBinding extends ButtonBinding {

    /**
     * Indexes 1 to 3; index 0 is the ConstraintLayout cast in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pinCreateSuccessTick, 1);
        sViewsWithIds.put(R.id.pinCreateSuccessLabel, 2);
        sViewsWithIds.put(R.id.btnGotIt, 3);
    }

    public PinCreateSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots, indexes 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PinCreateSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the order button, label, image (3, 2, 1) to fit ButtonBinding. A type mismatch
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 0x2 and requests a rebind.
        invalidateAll();
    }

    /**
     * The empty body means a model passed here is neither stored nor bound to any view.
     */
    @Override
    public void setViewModel(ByteStateViewModel model) {
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // No view is written; the pass only resets the flags.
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
            // Bit 0x2 rather than 0x1; hasPendingBindings only tests for non-zero, so either bit
            // gives the same result there.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observed fields exist, so no change is reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 10 returns true, and every other id returns false. A non-null value
        // that is not a ByteStateViewModel throws ClassCastException, while null passes the cast.
        switch(variableId) {
            case 10 :
                ByteStateViewModel model = (ByteStateViewModel) variable;
                return true;
        }
        return false;
    }

    /**
     * Starts as all ones and becomes 0x2 once the constructor calls invalidateAll.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    }
