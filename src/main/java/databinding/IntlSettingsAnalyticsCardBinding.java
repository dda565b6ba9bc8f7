/*
 * Finds the toggle switch by id and passes it to AnalyticsBinding, then attaches the binding to
 * the card's root; no variable drives the switch, so its checked state is not set here.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import app.databinding.AnalyticsBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the AnalyticsBinding of intl_settings_analytics_card from its inflated views.
 */
public class IntlSettingsAnalyticsCardBinding extends AnalyticsBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.toggle, 1);
    }

    public IntlSettingsAnalyticsCardBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2 covers the root in slot 0 and the toggle in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private IntlSettingsAnalyticsCardBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The toggle must be a SwitchCompat or the cast throws.
        super(bindingComponent, root, 0, (SwitchCompat) views[1]);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false since no observable field is tracked.
        return false;
    }
}
