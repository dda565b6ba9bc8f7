/*
 * Maps the network state row's progress frame, loader image and message text, and hands them to
 * the base ItemSphereNetworkStateBinding of the same name in app.databinding. No variables are
 * bound, so nothing in this class changes the views.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the ItemSphereNetworkStateBinding of item_sphere_network_state from its inflated views.
 */
public class ItemSphereNetworkStateBinding extends app.databinding.ItemSphereNetworkStateBinding {
    /**
     * Progress, loader and message take slots 1 to 3, matching the FrameLayout, ImageView and
     * TextView casts in the private constructor.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.progress, 1);
        viewIds.put(R.id.loader, 2);
        viewIds.put(R.id.message, 3);
    }

    public ItemSphereNetworkStateBinding(DataBindingComponent bindingComponent, View root) {
        // An array of 4 covers slots 0 to 3; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private ItemSphereNetworkStateBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (FrameLayout) views[1], (ImageView) views[2], (TextView) views[3]);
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
