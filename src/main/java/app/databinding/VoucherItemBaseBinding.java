/*
 * Abstract data-binding base for a voucher row. After ViewDataBinding's setup, the protected
 * constructor stores the card view as the public voucherCard field, which callers read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * A voucher row (layout_voucher_list_item); VoucherItemBinding passes its views in this constructor order.
 */
public abstract class VoucherItemBaseBinding extends ViewDataBinding {
    public final CardView voucherCard;

    protected VoucherItemBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView voucherCard, ImageView clickIndicator, TextView expiry, ImageView icon, TextView title, TextView used) {
        super(bindingComponent, root, localFieldCount);
        this.voucherCard = voucherCard;
    }
}
