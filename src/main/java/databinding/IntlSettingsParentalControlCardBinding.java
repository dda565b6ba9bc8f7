/*
 * Finds the parental control card's title, action text, container and toggle in the inflated
 * layout and passes them to ParentalControlBinding. The layout binds no variables, so
 * executeBindings is empty and nothing here writes to the views.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import app.databinding.ParentalControlBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the ParentalControlBinding of intl_settings_parental_control_card from its inflated views.
 */
public class IntlSettingsParentalControlCardBinding extends ParentalControlBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns. The private constructor
     * casts these same slots, so a change here needs the same change there.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.action_text, 2);
        viewIds.put(R.id.container, 3);
        viewIds.put(R.id.toggle, 4);
    }

    public IntlSettingsParentalControlCardBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 5 is one more than the highest slot, so slots 1 to 4 fit; slot 0 is
        // never read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private IntlSettingsParentalControlCardBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (TextView) views[1], (TextView) views[2], (LinearLayout) views[3], (SwitchCompat) views[4]);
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
