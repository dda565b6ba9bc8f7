/*
 * Gives typed access to the three views of a help-centre section row. A concrete subclass passes
 * the views to the constructor, which forwards root and field count to ViewDataBinding, and
 * inflate creates the row from its layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.tw.R;

/**
 * A help-centre section row (row_sections_list_layout): the clickable row, its title and the
 * expand arrow.
 */
public abstract class RowSectionsListLayoutBinding extends ViewDataBinding {
    public final LinearLayout layoutBase;
    public final ImageView ivStatus;
    public final TextView tvTitle;

    protected RowSectionsListLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout layoutBase, ImageView ivStatus, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.layoutBase = layoutBase;
        this.ivStatus = ivStatus;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflates row_sections_list_layout through inflateInternal with no binding component. When
     * attachToRoot is false, the row is returned unattached and root only supplies its layout
     * parameters.
     */
    public static RowSectionsListLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.row_sections_list_layout, root, attachToRoot, null);
    }
}
