/*
 * Holds the flag, country name and forex text views of a country row. The constructor takes them
 * from the array mapBindings fills and stores them in public fields. There are no binding
 * variables, so executeBindings writes nothing and the views are set through these fields. inflate
 * creates the layout and the binding in one call.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Binding of item_sphere_country; DataBinderMapperImpl builds it and its users inflate it.
 */
public class ItemSphereCountryBinding extends ViewDataBinding {
    public final ImageView flag;
    public final TextView countryName;
    public final TextView forexText;

    /**
     * Slots are flag 1, country name 2 and forex text 3; the constructor's casts read the same
     * slots.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.flag, 1);
        viewIds.put(R.id.country_name, 2);
        viewIds.put(R.id.forex_text, 3);
    }

    public ItemSphereCountryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private ItemSphereCountryBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.flag = (ImageView) views[1];
        this.countryName = (TextView) views[2];
        this.forexText = (TextView) views[3];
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

    public static ItemSphereCountryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes a null binding component. root supplies layout params, and when attachToRoot is
        // true the row is also added to root.
        return inflateInternal(inflater, R.layout.item_sphere_country, root, attachToRoot, null);
    }
}
