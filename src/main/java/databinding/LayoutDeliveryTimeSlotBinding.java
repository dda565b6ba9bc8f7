/*
 * Turns an inflated layout_delivery_time_slot view tree into a binding that holds its four
 * TextViews for day, date, time and availability. It then tags the root and schedules a rebind
 * that writes nothing.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the LayoutDeliveryTimeSlotBinding of layout_delivery_time_slot from its inflated views.
 */
public class LayoutDeliveryTimeSlotBinding extends app.databinding.LayoutDeliveryTimeSlotBinding {
    /**
     * Maps the four ids to slots 1 to 4, in the order the super constructor takes them.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.text_day, 1);
        viewIds.put(R.id.text_date, 2);
        viewIds.put(R.id.text_time, 3);
        viewIds.put(R.id.text_availability, 4);
    }

    public LayoutDeliveryTimeSlotBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 5 covers root slot 0 plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private LayoutDeliveryTimeSlotBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4]);
        // Clears the root's layout tag once mapping is done, then setRootTag records this binding
        // on the root so it can be found from the view.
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
