/*
 * Binds a passcode screen with title texts, an email text, a PasscodeInputView, a show button, an
 * icon, a progress bar and a resend text. The views come from mapBindings through the id table and
 * are passed, cast, to PasscodeBinding. Afterwards the binding tags the root and schedules one
 * pass. That pass only clears dirtyFlags, and every variable id is accepted and ignored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.tw.R;

public class PasscodeVerificationBinding extends PasscodeBinding {

    /**
     * Covers indexes 1 to 8; index 0 is the LinearLayout root cast in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.show_pin, 1);
        sViewsWithIds.put(R.id.ic_pin_send, 2);
        sViewsWithIds.put(R.id.pbLoading, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.subtitle_text, 5);
        sViewsWithIds.put(R.id.email_text, 6);
        sViewsWithIds.put(R.id.pin_input_view, 7);
        sViewsWithIds.put(R.id.tvResend, 8);
    }

    public PasscodeVerificationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots; a view that is missing from the layout leaves a null in its slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private PasscodeVerificationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order (6, 2, 3, 7, 1, 5, 4, 8) follows the PasscodeBinding parameters. Index 7 must
        // be a PasscodeInputView, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (com.alsabex.selfcare.ui.widget.PasscodeInputView) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Lets code holding the root view look this binding up through the dataBinding tag key.
        root.setTag(R.id.dataBinding, this);
        // Runs after the field initializer, so dirtyFlags ends at 1 with a rebind requested.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // The binding pass updates no views and only resets the flags.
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
            // Assignment, not OR, so earlier bits are discarded.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returning false means no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns true and the value is dropped.
        return true;
    }

    /**
     * Holds all ones only until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    }
