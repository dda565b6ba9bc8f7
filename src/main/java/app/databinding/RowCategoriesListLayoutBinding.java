/*
 * Holds one help-centre category row: the row's base linear layout and its title text. inflate
 * creates the binding from row_categories_list_layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.tw.R;

/**
 * A help-centre category row (row_categories_list_layout): the clickable row and its title.
 */
public abstract class RowCategoriesListLayoutBinding extends ViewDataBinding {
    public final LinearLayout layoutBase;
    public final TextView tvTitle;

    protected RowCategoriesListLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout layoutBase, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.layoutBase = layoutBase;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflates with inflateInternal and a null component; when attachToRoot is true the row is
     * added to root at once, while false only borrows root's layout params.
     */
    public static RowCategoriesListLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.row_categories_list_layout, root, attachToRoot, null);
    }
}
