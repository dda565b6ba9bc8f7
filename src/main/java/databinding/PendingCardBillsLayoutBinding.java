/*
 * Fills a PendingBillsBinding from pending_card_bills_layout with its title, subtitle and status
 * texts, info icon and three buttons, found through a static id table. The private constructor
 * passes them to the superclass in that order, then registers the binding on the root and queues a
 * rebind. A dirty flag word under the binding's monitor only tracks whether that rebind is
 * pending, because no variables are accepted.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.databinding.PendingBillsBinding;

import com.alsabex.selfcare.tw.R;

/**
 * Builds the PendingBillsBinding of pending_card_bills_layout from its inflated views.
 */
public class PendingCardBillsLayoutBinding extends PendingBillsBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Seven ids fill slots 1 to 7, and slot 0 is outside the table, giving the count of 8; the
        // constructor casts slots 1 to 3 to TextView, 4 to ImageView and 5 to 7 to Button.
        viewIds.put(R.id.title_text, 1);
        viewIds.put(R.id.subtitle_text, 2);
        viewIds.put(R.id.status_text, 3);
        viewIds.put(R.id.info_icon, 4);
        viewIds.put(R.id.primary_button, 5);
        viewIds.put(R.id.secondary_button, 6);
        viewIds.put(R.id.tertiary_button, 7);
    }

    /**
     * -1 marks the binding as pending until executeBindings sets it to 0; invalidateAll sets it
     * back to 1.
     */
    private long dirtyFlags = -1;

    public PendingCardBillsLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private PendingCardBillsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (TextView) views[1], (TextView) views[2], (TextView) views[3], (ImageView) views[4], (Button) views[5], (Button) views[6], (Button) views[7]);
        root.setTag(null);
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
