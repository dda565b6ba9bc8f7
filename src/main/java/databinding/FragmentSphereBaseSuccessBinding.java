/*
 * Maps the single action_button of the inflated fragment_sphere_base_success layout onto the
 * superclass of the same simple name in app.databinding. mapBindings fills a two-slot array, and
 * the private constructor casts the button, registers the binding on the LinearLayout root and
 * schedules a rebind. That rebind only clears mDirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.alsabex.selfcare.tw.R;

/**
 * Builds fragment_sphere_base_success for DataBinderMapperImpl and maps its views by id onto
 * FragmentSphereBaseSuccessBinding.
 */
public class FragmentSphereBaseSuccessBinding extends app.databinding.FragmentSphereBaseSuccessBinding {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Index 1, because index 0 is reserved for the root.
        sparseIntArray.put(R.id.action_button, 1);
    }

    public FragmentSphereBaseSuccessBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots: action_button plus the root.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, viewIdMap));
    }

    private FragmentSphereBaseSuccessBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Throws ClassCastException if action_button is not a Button; if the layout lacks that id,
        // null is passed.
        super(bindingComponent, view, 0, (Button) bindings[1]);
        // invalidateAll below overwrites this with 1.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets the library find this binding again from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it, because the class has no variables.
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
        // Runs after the lock is released, so scheduling happens without holding it.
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
        // Returns false because no observable field is registered.
        return false;
    }
}
