/*
 * Attaches a binding to the inflated fragment_manage_subscriptions root, which has no id-mapped
 * children. mapBindings fills a one-slot array with the root, the constructor registers the
 * binding on it, and a first rebind is scheduled. Later rebinds do nothing except clear
 * mDirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.tw.R;

/**
 * Builds fragment_manage_subscriptions (the manage subscriptions screen) for DataBinderMapperImpl.
 * Nothing in it is bound, so only the root is tagged.
 */
public class FragmentManageSubscriptionsBinding extends ViewDataBinding {

    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Left empty, so mapBindings records only the root at index 0.
        viewIdMap = sparseIntArray;
    }

    public FragmentManageSubscriptionsBinding(DataBindingComponent bindingComponent, View view) {
        // One slot, for the root, which must be a LinearLayout or the cast in the private
        // constructor throws.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, viewIdMap));
    }

    private FragmentManageSubscriptionsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange handling none.
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets the library find this binding again from the root view.
        view.setTag(R.id.dataBinding, this);
        // Sets the flags to 1 and schedules the first executeBindings.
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
        return false;
    }
}
