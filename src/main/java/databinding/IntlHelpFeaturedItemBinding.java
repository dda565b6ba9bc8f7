/*
 * Finds the icon and title by id and passes them, with the card root, to FeaturedItemBinding; no
 * variables or observable fields are handled, so the binding only exposes the views and never
 * fills them.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import app.databinding.FeaturedItemBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the FeaturedItemBinding of intl_help_featured_item from its inflated views.
 */
public class IntlHelpFeaturedItemBinding extends FeaturedItemBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots 1 and 2 hold the icon and title; slot 0 is the root.
        viewIds.put(R.id.icon_view, 1);
        viewIds.put(R.id.title_text, 2);
    }

    public IntlHelpFeaturedItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private IntlHelpFeaturedItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The root itself is passed on from slot 0, so it must be a CardView or the cast throws.
        super(bindingComponent, root, 0, (CardView) views[0], (ImageView) views[1], (TextView) views[2]);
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
        // False because no expressions are waiting to be applied.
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
}
