/*
 * Finds the icon and the title and subtitle text views by id and passes them to
 * PortinStatusItemBinding, then attaches the binding to its root; with no variables, later rebinds
 * write nothing.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.databinding.PortinStatusItemBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the PortinStatusItemBinding of intl_help_portin_status_item from its inflated views.
 */
public class IntlHelpPortinStatusItemBinding extends PortinStatusItemBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.icon_view, 1);
        viewIds.put(R.id.title_text, 2);
        viewIds.put(R.id.subtitle_text, 3);
    }

    public IntlHelpPortinStatusItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 is three id slots plus the root slot, which is collected but not passed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private IntlHelpPortinStatusItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Icon, title and subtitle are passed in slot order 1 to 3; a view of another type at any
        // of those ids throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView) views[1], (TextView) views[2], (TextView) views[3]);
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
