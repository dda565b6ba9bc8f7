/*
 * Locates the back control, list, payment-method view and buy button by id and passes them to the
 * superclass constructor. The class itself keeps only a pending-rebind flag. Binding fills no
 * data; whatever code holds the superclass references populates those views.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.sphere.widget.PaymentMethodView;

/**
 * Builds fragment_sphere_order_confirmation for DataBinderMapperImpl and maps its views by id onto
 * SphereOrderConfirmationBinding.
 */
public class FragmentSphereOrderConfirmationBinding extends SphereOrderConfirmationBinding {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // The four ids take slots 1 to 4 in this order, leaving slot 0 for the root, so
        // mapBindings is asked below for an array of 5.
        sparseIntArray.put(R.id.back_button, 1);
        sparseIntArray.put(R.id.recycler_view, 2);
        sparseIntArray.put(R.id.account_view, 3);
        sparseIntArray.put(R.id.buy_now_button, 4);
    }

    public FragmentSphereOrderConfirmationBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    private FragmentSphereOrderConfirmationBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // back_button is passed as a plain View, so any view type works at that id. The other
        // slots must match their casts, or construction throws ClassCastException.
        super(bindingComponent, view, 0, (View) bindings[1], (RecyclerView) bindings[2],
                (PaymentMethodView) bindings[3], (Button) bindings[4]);
        // Starts with all bits set, and invalidateAll below resets the value to 1. The root cast
        // that follows requires a LinearLayout.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root under R.id.dataBinding so DataBindingUtil.getBinding can return this
        // instance for the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true without storing anything, whatever the id or value.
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
