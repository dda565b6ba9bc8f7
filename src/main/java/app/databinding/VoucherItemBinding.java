/*
 * Binds a voucher list item to VoucherItemBaseBinding: a used marker, an icon, a click indicator,
 * a title and an expiry text inside a card. The root itself is the CardView, so slot 0 goes to the
 * superclass along with the other five casts. Its tag is then cleared through the superclass's
 * voucherCard field instead of a local variable. The binding registers itself on the root and
 * starts dirty, and rebinding only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VoucherItemBinding extends VoucherItemBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(com.alsabex.selfcare.tw.R.id.voucher_item_used, 1);
        viewIds.put(com.alsabex.selfcare.tw.R.id.voucher_item_icon, 2);
        viewIds.put(com.alsabex.selfcare.tw.R.id.voucher_item_click_indicator, 3);
        viewIds.put(com.alsabex.selfcare.tw.R.id.voucher_item_title, 4);
        viewIds.put(com.alsabex.selfcare.tw.R.id.voucher_item_expiry, 5);
    }

    public long dirtyFlags;

    public VoucherItemBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: the root card at 0 and the five voucher ids at 1 to 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    private VoucherItemBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] objs
    ) {
        super(bindingComponent,
                view,
                0,
                (CardView) objs[0],
                (ImageView) objs[3],
                (TextView) objs[5],
                (ImageView) objs[2],
                (TextView) objs[4],
                (TextView) objs[1]
        );
        this.dirtyFlags = -1L;
        // voucherCard is read after super() returns, so the superclass must have assigned it by
        // then.
        this.voucherCard.setTag(null);
        view.setTag(com.alsabex.selfcare.tw.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object object) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
