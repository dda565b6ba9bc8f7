/*
 * Exposes the item title, the payment type text and the update payment type button of
 * layout_purchase_device, with inflate to create the binding from the layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Views of layout_purchase_device that its users fill.
 */
public abstract class PurchaseDeviceBinding extends ViewDataBinding {
    public final TextView itemTitle;
    public final TextView paymentType;
    public final Button updatePaymentType;

    protected PurchaseDeviceBinding(Object bindingComponent, View root, int localFieldCount, TextView itemTitle, TextView paymentType, Button updatePaymentType) {
        super(bindingComponent, root, localFieldCount);
        this.itemTitle = itemTitle;
        this.paymentType = paymentType;
        this.updatePaymentType = updatePaymentType;
    }

    /**
     * Delegates to inflateInternal with a null component; the returned binding is cast to this
     * class, so the layout must map to a subclass of it.
     */
    public static PurchaseDeviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.layout_purchase_device, root, attachToRoot, null);
    }
}
