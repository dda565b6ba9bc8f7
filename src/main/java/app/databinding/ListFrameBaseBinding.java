/*
 * Keeps the recycler view of fragment_order_history as its one field; bind attaches the binding to
 * a view that is already inflated.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.tw.R;

/**
 * The list of the order history layout (fragment_order_history). ListFrameBinding fills it.
 */
public abstract class ListFrameBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected ListFrameBaseBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Uses the default binding component and the fragment_order_history layout id; the result is
     * cast to this class, so the view must come from a layout that maps to a subclass of it.
     */
    public static ListFrameBaseBinding bind(View view) {
        return (ListFrameBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_order_history);
    }
}
