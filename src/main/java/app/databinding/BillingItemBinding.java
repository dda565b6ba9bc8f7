/*
 * Abstract data binding for a profile billing item. inflate creates it from
 * layout_profile_billing_item, and the constructor keeps the header text, the edit image and the
 * billing address text as final fields that callers fill.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.alsabex.selfcare.tw.R;

/**
 * Views of layout_profile_billing_item that its users fill.
 */
public abstract class BillingItemBinding extends ViewDataBinding {
    public final TextView headerTextField;
    public final ImageView payemntEdit;
    public final TextView billingAddress;

    /**
     * Views arrive positionally from the subclass, and the two TextViews share a type, so a swap
     * would compile but bind the wrong text.
     */
    protected BillingItemBinding(Object bindingComponent, View root, int localFieldCount, TextView headerTextField, ImageView payemntEdit, TextView billingAddress) {
        super(bindingComponent, root, localFieldCount);
        this.headerTextField = headerTextField;
        this.payemntEdit = payemntEdit;
        this.billingAddress = billingAddress;
    }

    /**
     * No binding component is passed; attachToRoot decides whether the new view joins root.
     */
    public static BillingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.layout_profile_billing_item, root, attachToRoot, null);
    }
}
