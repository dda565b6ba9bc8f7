/*
 * Abstract binding base that holds one RecyclerView. Its static inflate builds a binding without a
 * layout file: it creates a RecyclerView in code and wraps it in an anonymous subclass whose
 * binding methods all do nothing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public final static int DEFAULT_ID = 0;
    /**
     * Final and set once from the constructor argument.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
                    , androidx.recyclerview.widget.RecyclerView recyclerView
                ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.recyclerView = recyclerView;
    }

    /** A binding over a new full-size RecyclerView, for screens that show only a list. */
    public static RecyclerBaseBinding inflate(LayoutInflater inflater) {
        // Uses the inflater's context; the inflater itself is not used to inflate anything.
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(inflater.getContext());
        // Fills the parent in both directions. The list has no parent yet, so the caller must add
        // the root to a container.
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The list is both the root and the recyclerView field. There is no binding component and
        // no local fields, and the root gets no dataBinding tag.
        return new RecyclerBaseBinding(null, list, 0, list) {
            @Override
            protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                return false;
            }

            @Override
            public boolean setVariable(int variableId, Object value) {
                // Rejects every variable id.
                return false;
            }

            @Override
            protected void executeBindings() {
            }

            @Override
            public void invalidateAll() {
            }

            @Override
            public boolean hasPendingBindings() {
                // Always false, because there is nothing to bind.
                return false;
            }
        };
    }
}
