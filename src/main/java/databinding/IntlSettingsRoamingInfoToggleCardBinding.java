/*
 * Collects the toggle card's container, content layout, switch, title and subtitle from the
 * inflated layout and passes them to ToggleSettingsBaseBinding. With no binding variables,
 * executeBindings is empty and nothing here sets the views' content.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.databinding.ToggleSettingsBaseBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the ToggleSettingsBaseBinding of intl_settings_roaming_info_toggle_card from its inflated views.
 */
public class IntlSettingsRoamingInfoToggleCardBinding extends ToggleSettingsBaseBinding {
    /**
     * Gives each view id its slot in the array mapBindings fills. The casts in the private
     * constructor read these same slots, so both must change together.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.container, 1);
        viewIds.put(R.id.content_layout, 2);
        viewIds.put(R.id.toggle, 3);
        viewIds.put(R.id.title, 4);
        viewIds.put(R.id.subtitle, 5);
    }

    public IntlSettingsRoamingInfoToggleCardBinding(DataBindingComponent bindingComponent, View root) {
        // The size of 6 makes room for slots 1 to 5; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private IntlSettingsRoamingInfoToggleCardBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (FrameLayout) views[1], (ConstraintLayout) views[2], (SwitchCompat) views[3], (TextView) views[4], (TextView) views[5]);
        // The plain tag is cleared and then this binding is stored on the root, so the binding can
        // be looked up from the root view.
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
        return false;
    }
}
