/*
 * Finds the container layout and the switch view by id and passes them to SwitchCompatBinding,
 * then attaches the binding to the root; no variables exist, so the binding does not drive the
 * switch state.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import app.databinding.SwitchCompatBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the SwitchCompatBinding of intl_settings_boost_card from its inflated views.
 */
public class IntlSettingsBoostCardBinding extends SwitchCompatBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.container, 1);
        viewIds.put(R.id.switch_view, 2);
    }

    public IntlSettingsBoostCardBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 is the root slot plus container in slot 1 and switch_view in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private IntlSettingsBoostCardBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The container must be a LinearLayout and switch_view a SwitchCompat; the root in slot 0
        // is not passed on.
        super(bindingComponent, root, 0, (LinearLayout) views[1], (SwitchCompat) views[2]);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
