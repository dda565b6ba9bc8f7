/*
 * Finds the container layout by id and passes it to DebugBinding, then attaches the binding to the
 * card's root; nothing is bound from data, so rebinds leave the container untouched.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import app.databinding.DebugBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the DebugBinding of intl_debug_settings_card from its inflated views.
 */
public class IntlDebugSettingsCardBinding extends DebugBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.container, 1);
    }

    public IntlDebugSettingsCardBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2 holds the root in slot 0 and the container in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private IntlDebugSettingsCardBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The container must be a LinearLayout, otherwise the cast throws while building.
        super(bindingComponent, root, 0, (LinearLayout) views[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // Queues executeBindings, which has nothing to run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
