/*
 * Gives list_item_country_header a ViewDataBinding with no variables and an empty executeBindings.
 * It is built either from an existing root through the public constructor or by inflate, which
 * goes through the data binding framework; both end with the binding stored on the root and a
 * rebind queued.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Binding of list_item_country_header; DataBinderMapperImpl builds it and its users inflate it.
 */
public class ListItemCountryHeaderBinding extends ViewDataBinding {

    public ListItemCountryHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // One slot and no id table: mapBindings collects no child views for this header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ListItemCountryHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No binding component is passed, and attachToRoot decides whether the new header is added to
     * root at once.
     */
    public static ListItemCountryHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.list_item_country_header, root, attachToRoot, null);
    }
}
