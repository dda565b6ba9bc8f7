/*
 * Keeps the view-more text of layout_bills_view_more as a final field, set once by a subclass
 * constructor.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_bills_view_more that its holder fills.
 */
public abstract class ViewMoreBinding extends ViewDataBinding {
    public final TextView viewMore;

    protected ViewMoreBinding(Object bindingComponent, View root, int localFieldCount, TextView viewMore) {
        super(bindingComponent, root, localFieldCount);
        this.viewMore = viewMore;
    }
}
