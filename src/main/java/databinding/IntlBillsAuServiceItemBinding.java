/*
 * Collects the title, message and link text views and the toggle switch by id and hands them to
 * AuServiceBinding; no data is ever bound, since no variable is accepted.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import app.databinding.AuServiceBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the AuServiceBinding of intl_bills_au_service_item from its inflated views.
 */
public class IntlBillsAuServiceItemBinding extends AuServiceBinding {
    /**
     * Slots 1 to 4 follow the order in which the superclass constructor expects the views.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.message, 2);
        viewIds.put(R.id.link, 3);
        viewIds.put(R.id.toggle, 4);
    }

    public IntlBillsAuServiceItemBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 5 is four id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private IntlBillsAuServiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The toggle in slot 4 must be a SwitchCompat; any other view type there throws at
        // construction.
        super(bindingComponent, root, 0, (TextView) views[1], (TextView) views[2], (TextView) views[3], (SwitchCompat) views[4]);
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
