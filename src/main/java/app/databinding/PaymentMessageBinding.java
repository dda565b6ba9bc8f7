/*
 * Binds a top-up status layout to PaymentMethodBinding, whose constructor also builds the alias
 * fields and helper rows from the views given here. mapBindings fills nine slots: the root at 0,
 * then the message icon, time, text and value, the payment label, the payment card, its group and
 * the top-up button. After the superclass is built, the root's tag is cleared, the binding is
 * tagged onto the root, and invalidateAll marks it dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.v2.sphere.widget.PaymentMethodView;

public class PaymentMessageBinding extends PaymentMethodBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(com.alsabex.selfcare.tw.R.id.iVMessage, 1);
        viewIds.put(com.alsabex.selfcare.tw.R.id.tvMessageTime, 2);
        viewIds.put(com.alsabex.selfcare.tw.R.id.tvMessage, 3);
        viewIds.put(com.alsabex.selfcare.tw.R.id.tvMessageValue, 4);
        viewIds.put(com.alsabex.selfcare.tw.R.id.tVPaymentLabel, 5);
        viewIds.put(com.alsabex.selfcare.tw.R.id.cPaymentCard, 6);
        viewIds.put(com.alsabex.selfcare.tw.R.id.grpPayment, 7);
        viewIds.put(com.alsabex.selfcare.tw.R.id.btnTopup, 8);
    }

    public long dirtyFlags;

    public PaymentMessageBinding(DataBindingComponent bindingComponent, View view) {
        // Nine slots: eight ids plus the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIds));
    }

    private PaymentMessageBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] objs
    ) {
        // Traced through PaymentMethodBinding: slot 8 (btnTopup) becomes button and the LabelRow
        // target. Slot 6 (cPaymentCard) becomes paymentMethod and feeds the StateRow and the
        // number view. Slot 1 becomes icon and tv, slot 2 becomes note and tvDefault, and slot 4
        // becomes detail inside chooseAmountView.
        super(bindingComponent,
                view,
                0,
                (Button) objs[8],
                (PaymentMethodView) objs[6],
                (Group) objs[7],
                (ImageView) objs[1],
                (TextView) objs[5],
                (TextView) objs[3],
                (TextView) objs[2],
                (TextView) objs[4]
        );
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout;
        constraintLayout = (ConstraintLayout) objs[0];
        constraintLayout.setTag(null);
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
