/*
 * Exposes the dynamic FAQ list's RecyclerView as a final field. No adapter is set here, so callers
 * must set one before the list shows any items.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout_dynamic_faqs that its users fill.
 */
public abstract class DynamicFaqsBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected DynamicFaqsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
