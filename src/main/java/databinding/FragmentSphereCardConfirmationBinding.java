/*
 * Maps the price text and confirm button of the inflated fragment_sphere_card_confirmation layout
 * onto the superclass of the same simple name in app.databinding. The public constructor fills a
 * three-slot array through mapBindings. The private constructor then casts the two views,
 * registers the binding on the LinearLayout root and schedules a rebind that only clears
 * mDirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.alsabex.selfcare.tw.R;

/**
 * Builds fragment_sphere_card_confirmation for DataBinderMapperImpl and maps its views by id onto
 * FragmentSphereCardConfirmationBinding.
 */
public class FragmentSphereCardConfirmationBinding extends app.databinding.FragmentSphereCardConfirmationBinding {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Slot map: tvPrice at 1 and confirm_button at 2, with 0 left for the root.
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tvPrice, 1);
        sparseIntArray.put(R.id.confirm_button, 2);
    }

    public FragmentSphereCardConfirmationBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: the two mapped ids plus the root.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private FragmentSphereCardConfirmationBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The order must match the superclass constructor: the TextView first, then the Button. A
        // mismatched widget type throws ClassCastException.
        super(bindingComponent, view, 0, (TextView) bindings[1], (Button) bindings[2]);
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets the library find this binding again from the root view.
        view.setTag(R.id.dataBinding, this);
        // Sets the flags to 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing, because the class has no variables.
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
            // Returns true from construction until the first executeBindings runs.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so no change triggers a rebind.
        return false;
    }
}
