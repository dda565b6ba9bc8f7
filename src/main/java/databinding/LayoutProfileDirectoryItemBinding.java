/*
 * Wraps an inflated profile directory item in the shared DirectoryItemBinding, supplying a switch
 * and an update button found by id. No variables or observables are bound, so the rebind pass has
 * nothing to do.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import app.databinding.DirectoryItemBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the DirectoryItemBinding of layout_profile_directory_item from its inflated views.
 */
public class LayoutProfileDirectoryItemBinding extends DirectoryItemBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // directory_listing goes to slot 1 and is cast to SwitchCompat; update_directory goes to
        // slot 2 and is cast to Button.
        viewIds.put(R.id.directory_listing, 1);
        viewIds.put(R.id.update_directory, 2);
    }

    public LayoutProfileDirectoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots cover 0 to 2. An id missing from the tree leaves the matching base field
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private LayoutProfileDirectoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (SwitchCompat) views[1], (Button) views[2]);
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
