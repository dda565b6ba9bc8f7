/*
 * Binds a bill-summary payment card layout to PaymentTypeBinding. The public constructor maps
 * eleven slots from ten ids plus the root. The private constructor casts each slot to the type its
 * superclass parameter expects, then clears the root's tag, tags the root with this binding and
 * calls invalidateAll. The only binding state is dirtyFlags: invalidateAll sets it to 1 and asks
 * for a rebind, executeBindings sets it back to 0, and hasPendingBindings reports whether it is
 * nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PaymentTypeCardBinding extends PaymentTypeBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(com.alsabex.selfcare.tw.R.id.bill_summary_payment_card_view_title, 1);
        viewIds.put(com.alsabex.selfcare.tw.R.id.divider, 2);
        viewIds.put(com.alsabex.selfcare.tw.R.id.iv_payment_type, 3);
        viewIds.put(com.alsabex.selfcare.tw.R.id.tv_payment_type, 4);
        viewIds.put(com.alsabex.selfcare.tw.R.id.tv_payment_type_button_title, 5);
        viewIds.put(com.alsabex.selfcare.tw.R.id.rl_auto_debit, 6);
        viewIds.put(com.alsabex.selfcare.tw.R.id.autodebit_text, 7);
        viewIds.put(com.alsabex.selfcare.tw.R.id.button_layout, 8);
        viewIds.put(com.alsabex.selfcare.tw.R.id.auto_debit_switch, 9);
        viewIds.put(com.alsabex.selfcare.tw.R.id.button_action, 10);
    }

    public long dirtyFlags;

    public PaymentTypeCardBinding(DataBindingComponent bindingComponent, View view) {
        // Eleven slots: the root at 0 and ids 1 to 10.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIds));
    }

    private PaymentTypeCardBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] objs
    ) {
        // Slots are passed out of id order: auto_debit_switch (9) leads and becomes
        // autoDebitSwitch, iv_payment_type (3) becomes paymentIcon, and rl_auto_debit (6) becomes
        // autoDebitRow. A null slot casts without error, but a view of another class throws
        // ClassCastException.
        super(bindingComponent,
                view,
                0,
                (SwitchCompat) objs[9],
                (TextView) objs[7],
                (TextView) objs[1],
                (View) objs[10],
                (FrameLayout) objs[8],
                (View) objs[2],
                (ImageView) objs[3],
                (RelativeLayout) objs[6],
                (TextView) objs[4],
                (Button) objs[5]
        );
        this.dirtyFlags = -1L;
        LinearLayout linearLayout;
        linearLayout = (LinearLayout) objs[0];
        linearLayout.setTag(null);
        view.setTag(com.alsabex.selfcare.tw.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Runs when the scheduled rebind fires. No view is written, so the views keep whatever
            // the layout or other code set.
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
