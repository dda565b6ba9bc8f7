/*
 * Finds the progress view by id and passes it to FragmentIntlProfileBinding, then attaches the
 * binding to the layout's root; the binding itself never changes the view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import app.databinding.FragmentIntlProfileBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the FragmentIntlProfileBinding of intl_layout_profile from its inflated views.
 */
public class IntlLayoutProfileBinding extends FragmentIntlProfileBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.progress_view, 1);
    }

    public IntlLayoutProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2 holds the root in slot 0 and progress_view in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private IntlLayoutProfileBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // progress_view must be a ProgressBar, or the cast throws.
        super(bindingComponent, root, 0, (ProgressBar) views[1]);
        // Clears the root's plain tag read by mapBindings; setRootTag then keeps this binding on
        // the root so it can be looked up from the view.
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
