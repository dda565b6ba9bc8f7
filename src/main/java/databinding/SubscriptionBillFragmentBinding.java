/*
 * Turns the inflated bill form into a SubscriptionBillBinding. mapBindings walks the view tree
 * into sixteen slots: the root at 0 and each listed id at the index viewIds gives it. The private
 * constructor then casts slots 1 to 15 for the base class. No variables or observed fields exist,
 * so the dirty flag only records whether executeBindings has run since the last invalidateAll.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.databinding.SubscriptionBillBinding;

import com.alsabex.selfcare.tw.R;

/**
 * Builds the SubscriptionBillBinding of subscription_bill_fragment from its inflated views.
 */
public class SubscriptionBillFragmentBinding extends SubscriptionBillBinding {
    /**
     * The indexes must stay unique and within 1 to 15, matching both the slot count 16 passed to
     * mapBindings and the casts below.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.bill_container, 1);
        viewIds.put(R.id.header_text, 2);
        viewIds.put(R.id.type_title, 3);
        viewIds.put(R.id.spinner, 4);
        viewIds.put(R.id.date_title, 5);
        viewIds.put(R.id.sub_bill_invoice_date, 6);
        viewIds.put(R.id.date_help, 7);
        viewIds.put(R.id.amount_title, 8);
        viewIds.put(R.id.amount_prefilled, 9);
        viewIds.put(R.id.amount_input, 10);
        viewIds.put(R.id.amount_help, 11);
        viewIds.put(R.id.info_text, 12);
        viewIds.put(R.id.layout_upload_bill, 13);
        viewIds.put(R.id.footer_text, 14);
        viewIds.put(R.id.submit_button, 15);
    }

    private long dirtyFlags = -1;

    public SubscriptionBillFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewIds));
    }

    private SubscriptionBillFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot 0, the root, is not passed on. Each cast must match the widget in the layout; for
        // example, slot 4 must be a Spinner, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) views[1], (TextView) views[2], (TextView) views[3], (Spinner) views[4], (TextView) views[5], (EditText) views[6], (TextView) views[7], (TextView) views[8], (TextView) views[9], (EditText) views[10], (TextView) views[11], (TextView) views[12], (FrameLayout) views[13], (TextView) views[14], (Button) views[15]);
        // Clears the root's layout tag after mapBindings has read it; setRootTag then stores this
        // binding on the root.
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
