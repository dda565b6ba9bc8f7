/*
 * Fills an AppBarBinding from network_error_mvvm_layout by finding the error image, title, body
 * and refresh views through a static id table. A single dirty flag word, guarded by the binding's
 * monitor, records whether a rebind is pending: invalidateAll sets it and queues a rebind, and
 * executeBindings only clears it, since there are no variables to bind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.databinding.AppBarBinding;

import com.alsabex.selfcare.tw.R;

/**
 * Builds the AppBarBinding of network_error_mvvm_layout from its inflated views.
 */
public class NetworkErrorMvvmLayoutBinding extends AppBarBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.error_image_view, 1);
        viewIds.put(R.id.error_text_view, 2);
        viewIds.put(R.id.error_text_view_body, 3);
        viewIds.put(R.id.fragment_base_layout_refresh, 4);
    }

    /**
     * -1 has every bit set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;

    public NetworkErrorMvvmLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private NetworkErrorMvvmLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (ImageView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps the flag consistent when invalidation and execution run on
        // different threads.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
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
