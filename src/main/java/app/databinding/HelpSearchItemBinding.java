/*
 * Gives callers the help search row's text field as a final typed reference, set once in the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_help_search_item that its users fill.
 */
public abstract class HelpSearchItemBinding extends ViewDataBinding {
    public final TextView searchField;

    protected HelpSearchItemBinding(Object bindingComponent, View root, int localFieldCount, TextView searchField) {
        super(bindingComponent, root, localFieldCount);
        this.searchField = searchField;
    }
}
