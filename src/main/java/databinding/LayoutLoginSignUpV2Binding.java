/*
 * Wraps an inflated layout_login_sign_up_v2 tree in a binding without view fields. Only the root
 * is mapped, tagged with this binding and queued for a rebind that changes nothing.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding DataBinderMapperImpl builds for layout_login_sign_up_v2; no view of it is read by name.
 */
public class LayoutLoginSignUpV2Binding extends ViewDataBinding {

    public LayoutLoginSignUpV2Binding(DataBindingComponent bindingComponent, View root) {
        // There is one slot, for the root, and no id table, so no child view is stored.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private LayoutLoginSignUpV2Binding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because nothing here is ever marked dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
