/*
 * Wraps the inflated article row in a CardTextBaseBinding. mapBindings collects the card and its
 * text view into an array, and the private constructor hands them to the base class. A locked
 * dirty flag tracks whether a rebind is pending. The layout has no variables or observed fields,
 * so binding only clears that flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.databinding.CardTextBaseBinding;

import com.alsabex.selfcare.tw.R;

/**
 * Builds the CardTextBaseBinding of row_nested_articles_layout; the root is the article card.
 */
public class RowNestedArticlesLayoutBinding extends CardTextBaseBinding {
    /**
     * Slot 0 is the root card, which mapBindings finds by its layout tag, so the listed ids start
     * at 1.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.card_text, 1);
    }

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1, and executeBindings sets it
     * back to 0.
     */
    private long dirtyFlags = -1;

    public RowNestedArticlesLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private RowNestedArticlesLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (CardView) views[0], (TextView) views[1]);
        card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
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
