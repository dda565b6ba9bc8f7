package e5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of a row that holds a nested horizontal list.
 */
public abstract class ListItemBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
