/*
 * Holds the views of a payment status screen as public final fields and builds helper objects that
 * group them. The constructor stores eight views, then derives aliases, wraps detail in an
 * AmountRow, and gathers label, value, the card's number view, the card's state and the button
 * into a CardBlock. LabelRow and StateRow forward enabled state and payment state to the button
 * and the payment method view, and do nothing when their target is null. inflate builds the
 * binding from the top-up status layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.v2.sphere.widget.PaymentMethodView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alsabex.selfcare.tw.R;

abstract public class PaymentMethodBinding extends ViewDataBinding {
    public final Button button;
    public final PaymentMethodView paymentMethod;
    public final Group group;
    public final ImageView icon;
    public final TextView label;
    public final TextView value;
    public final TextView note;
    public final TextView detail;
    /** Status screen aliases: the status icon, the message time, the amount row and the payment card block. */
    public final ImageView tv;
    public final TextView tvDefault;
    public final AmountRow chooseAmountView;
    public final CardBlock copyView;

    public static final int defaultId = 0;


    /**
     * The aliases hold the same view objects as the fields they copy, so a change made through tv
     * shows on icon and one through tvDefault shows on note.
     */
    public PaymentMethodBinding(Object bindingComponent, View root, int localFieldCount
            , Button button, PaymentMethodView paymentMethod, Group  group, ImageView icon,
                                   TextView label, TextView value,TextView note,TextView detail) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.paymentMethod = paymentMethod;
        this.group = group;
        this.icon = icon;
        this.label = label;
        this.value = value;
        this.note = note;
        this.detail = detail;
        this.tv = icon;
        this.tvDefault = note;
        this.chooseAmountView = new AmountRow(detail);
        // A null paymentMethod gives a null valueView and a StateRow whose setState does nothing.
        // The button is held both as the LabelRow target and as actionButton3.
        this.copyView = new CardBlock(new LabelRow(label, button), value,
                paymentMethod != null ? paymentMethod.getNumberView() : null,
                new StateRow(paymentMethod), button);
    }

    /**
     * With attachToRoot true, the inflated view is added to root. The result is cast to this type,
     * so the layout must resolve to a subclass of PaymentMethodBinding.
     */
    public static PaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sphere_topup_status, root, attachToRoot);
    }

    /** The amount row: the amount text. */
    public static final class AmountRow {
        public final TextView amountView;

        AmountRow(TextView amountView) {
            this.amountView = amountView;
        }
    }

    /** The payment label; its enabled state is the submit button's. */
    public static final class LabelRow {
        public final TextView labelView;
        /**
         * The view whose enabled flag this row reads and writes; in CardBlock it is the submit
         * button.
         */
        private final View target;

        LabelRow(TextView labelView, View target) {
            this.labelView = labelView;
            this.target = target;
        }

        public boolean isEnabled() {
            // Reports false when there is no target, so a missing button reads as disabled.
            return target != null && target.isEnabled();
        }

        public void setEnabled(boolean enabled) {
            // Ignored when there is no target.
            if (target != null) target.setEnabled(enabled);
        }
    }

    /** Puts the payment method in a state: 0 idle, 1 processing (shown disabled). */
    public static final class StateRow {
        private final PaymentMethodView view;

        StateRow(PaymentMethodView view) {
            this.view = view;
        }

        public void setState(int state) {
            // The state value goes to PaymentMethodView.updateState unchanged; no range is checked
            // here.
            if (view != null) view.updateState(state);
        }
    }

    /** The payment card block: label row, card title and number, payment state and the action button. */
    public static final class CardBlock {
        public final LabelRow iconView;
        public final TextView titleView;
        public final TextView valueView;
        public final StateRow actionButton2;
        public final Button actionButton3;

        CardBlock(LabelRow iconView, TextView titleView, TextView valueView, StateRow actionButton2, Button actionButton3) {
            this.iconView = iconView;
            this.titleView = titleView;
            this.valueView = valueView;
            this.actionButton2 = actionButton2;
            this.actionButton3 = actionButton3;
        }
    }
}
