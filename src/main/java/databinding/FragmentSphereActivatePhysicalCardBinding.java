/*
 * Maps two views of the inflated physical card activation layout into public final fields, either
 * through the constructor or through the static bind helper for an already inflated view.
 * Construction runs mapBindings once, assigns the fields after the superclass constructor,
 * registers the binding on the LinearLayout root and schedules a first rebind. That rebind only
 * clears mDirtyFlags, because nothing is bound by expression.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.tw.R;

/**
 * Builds the physical card activation layout (fragment_sphere_activate_physical_card): the
 * activation code input and the activate button.
 */
public class FragmentSphereActivatePhysicalCardBinding extends ViewDataBinding {
    /**
     * Holds the view mapped from active_physical_card_input; it is null if the layout has no view
     * with that id.
     */
    public final EditText activePhysicalCardInput;
    public final Button activateButton;

    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // The slot indices 1 and 2 must match the array indexes read in the private constructor.
        sparseIntArray.put(R.id.active_physical_card_input, 1);
        sparseIntArray.put(R.id.activate_button, 2);
    }

    public FragmentSphereActivatePhysicalCardBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: the two mapped ids plus the root at index 0.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private FragmentSphereActivatePhysicalCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        // The fields are set here, after the super call, because this superclass constructor takes
        // no views; a wrong widget type throws ClassCastException.
        this.activePhysicalCardInput = (EditText) bindings[1];
        this.activateButton = (Button) bindings[2];
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets the library, including bind below, find this binding again from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Delegates to the data binding library with the default component and this layout id, then
     * casts the result, so the view must come from fragment_sphere_activate_physical_card.
     */
    public static FragmentSphereActivatePhysicalCardBinding bind(View view) {
        return (FragmentSphereActivatePhysicalCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sphere_activate_physical_card);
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
        // Called outside the lock; it schedules executeBindings and does not run it immediately.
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
