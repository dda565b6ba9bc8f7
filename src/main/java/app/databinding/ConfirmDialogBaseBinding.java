/*
 * Keeps typed references to the PIN reset confirmation views so subclasses and callers reach them
 * without lookups. All six are final and fixed once the constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the PIN reset confirmation layout (fragment_sphere_pin_reset_confirm): the message, the
 * confirm button and the guidelines. ConfirmDialogBinding fills them.
 */
public abstract class ConfirmDialogBaseBinding extends ViewDataBinding {
    public final Button btnConfirm;
    public final Guideline glEnd;
    public final Guideline glEndDouble;
    public final Guideline glStart;
    public final Guideline glStartDouble;
    public final TextView tvMsg;

    protected ConfirmDialogBaseBinding(Object bindingComponent, View root, int localFieldCount,
            Button btnConfirm, Guideline glEnd, Guideline glEndDouble, Guideline glStart,
            Guideline glStartDouble, TextView tvMsg) {
        // Java requires the superclass call to come first. It hands the root view and the
        // observed-field count to ViewDataBinding before the view fields are stored.
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.glEnd = glEnd;
        this.glEndDouble = glEndDouble;
        this.glStart = glStart;
        this.glStartDouble = glStartDouble;
        this.tvMsg = tvMsg;
    }
}
