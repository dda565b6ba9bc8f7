package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds just the RecyclerView. The root and the field count go to ViewDataBinding unchanged.
 */
public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public final static int DEFAULT_ID = 0;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
                    , androidx.recyclerview.widget.RecyclerView recyclerView
                ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.recyclerView = recyclerView;
    }
}
