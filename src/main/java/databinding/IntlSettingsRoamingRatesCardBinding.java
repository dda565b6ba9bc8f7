/*
 * Looks up the rates card's single container view and gives it to RoamingRatesBinding. The layout
 * declares no variables, so no binding pass writes anything and setVariable refuses every id.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import app.databinding.RoamingRatesBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the RoamingRatesBinding of intl_settings_roaming_rates_card from its inflated views.
 */
public class IntlSettingsRoamingRatesCardBinding extends RoamingRatesBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.container, 1);
    }

    public IntlSettingsRoamingRatesCardBinding(DataBindingComponent bindingComponent, View root) {
        // An array of 2 holds slot 1, the container; slot 0 stays unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private IntlSettingsRoamingRatesCardBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (LinearLayout) views[1]);
        root.setTag(null);
        setRootTag(root);
        // Schedules a rebind. Because hasPendingBindings reports false, the library's
        // pending-binding run does no work.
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
        return false;
    }
}
