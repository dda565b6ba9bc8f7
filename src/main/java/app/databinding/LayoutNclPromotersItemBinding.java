/*
 * Exposes the label text view of one layout_ncl_promoters_item row, with inflate to create the
 * binding from the layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Views of layout_ncl_promoters_item that its users fill.
 */
public abstract class LayoutNclPromotersItemBinding extends ViewDataBinding {
    public final TextView labelView;

    protected LayoutNclPromotersItemBinding(Object bindingComponent, View root, int localFieldCount, TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
    }

    /**
     * Goes through inflateInternal with a null component; the returned object is cast to this
     * class, so the layout must map to a subclass of it.
     */
    public static LayoutNclPromotersItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.layout_ncl_promoters_item, root, attachToRoot, null);
    }
}
