/*
 * Turns an inflated layout_up_coming_bills tree into an UpcomingBillBinding from three views found
 * through a static id table: title, amount and info icon. The private constructor passes them to
 * the superclass, registers the binding on the root and queues a rebind; executeBindings is empty
 * and no variables are accepted.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the UpcomingBillBinding of layout_up_coming_bills from its inflated views.
 */
public class LayoutUpComingBillsBinding extends UpcomingBillBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Three ids fill slots 1 to 3 and slot 0 is not in the table, so mapBindings is asked for
        // 4 entries; slots 1 and 2 are cast to TextView and slot 3 to ImageView.
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.amount, 2);
        viewIds.put(R.id.info_icon, 3);
    }

    public LayoutUpComingBillsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private LayoutUpComingBillsBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (TextView) views[1], (TextView) views[2], (ImageView) views[3]);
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
