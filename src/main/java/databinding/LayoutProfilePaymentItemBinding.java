/*
 * Wraps an inflated profile payment item in the shared PaymentItemBinding. It passes a card image,
 * the card type and number texts, and a change-card button. The layout declares no variables or
 * observables, so the rebind pass is empty and hasPendingBindings always answers false.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.databinding.PaymentItemBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Builds the PaymentItemBinding of layout_profile_payment_item from its inflated views.
 */
public class LayoutProfilePaymentItemBinding extends PaymentItemBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots 1 to 4 follow the base constructor's argument order, so adding a view means
        // renumbering here and in the private constructor together.
        viewIds.put(R.id.card_image, 1);
        viewIds.put(R.id.card_type, 2);
        viewIds.put(R.id.card_number, 3);
        viewIds.put(R.id.change_card, 4);
    }

    public LayoutProfilePaymentItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private LayoutProfilePaymentItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (ImageView) views[1], (TextView) views[2], (TextView) views[3], (Button) views[4]);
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
}
