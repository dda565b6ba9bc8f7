/*
 * Connects the two-button image dialog layout to its binding. The constructor maps an icon, a
 * heading, a body and two buttons into slots 1 to 5 of a 6-slot array and passes them to the
 * superclass in that order. No expression is bound, so the flag methods only record whether a
 * requested rebind has run.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.alsabex.selfcare.tw.R;

/**
 * Builds dialog_two_buttons_image for DataBinderMapperImpl and maps its views by id onto
 * DialogTwoButtonsImageBinding.
 */
public class DialogTwoButtonsImageBinding extends app.databinding.DialogTwoButtonsImageBinding {
    /**
     * Id-to-slot table, in which each of the five ids takes one slot from 1 to 5.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Pending-rebind marker, read and written under synchronized(this) after construction.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.ivIcon, 1);
        sparseIntArray.put(R.id.tvHeading, 2);
        sparseIntArray.put(R.id.tvBody, 3);
        sparseIntArray.put(R.id.btnPrimaryButton, 4);
        sparseIntArray.put(R.id.btnSecondaryButton, 5);
    }

    public DialogTwoButtonsImageBinding(DataBindingComponent bindingComponent, View view) {
        // The array size, 6, must stay above the highest slot, 5.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private DialogTwoButtonsImageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order: icon, heading, body, primary button,
        // secondary button. Each cast fails with ClassCastException if the layout holds another
        // view class.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (Button) bindings[4], (Button) bindings[5]);
        // Overwritten with 1 by invalidateAll below.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores the binding on the root so that DataBindingUtil.getBinding can find it.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Returns true for every id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Nothing is bound by expression, so a rebind only clears the flags.
     */
    @Override
    public void executeBindings() {
        // Clears the flag under the shared lock.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings once, however often this is called before it runs.
        requestRebind();
    }

    /**
     * Stays true until the scheduled executeBindings clears the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * No fields are observed, so this always returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
