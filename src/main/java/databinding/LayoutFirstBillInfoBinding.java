/*
 * Builds an IconTextBaseBinding over an inflated layout_first_bill_info tree and hands it the icon
 * ImageView and the text TextView. It then tags the root and schedules a rebind that writes
 * nothing.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.databinding.IconTextBaseBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the binding of layout_first_bill_info from its inflated views.
 */
public class LayoutFirstBillInfoBinding extends IconTextBaseBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // icon_image and icon_text land in slots 1 and 2, which the private constructor casts to
        // ImageView and TextView.
        viewIds.put(R.id.icon_image, 1);
        viewIds.put(R.id.icon_text, 2);
    }

    public LayoutFirstBillInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private LayoutFirstBillInfoBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Passes null for the first view argument of IconTextBaseBinding; only the image and the
        // text come from the mapped array.
        super(bindingComponent, root, 0, null, (ImageView) views[1], (TextView) views[2]);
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
