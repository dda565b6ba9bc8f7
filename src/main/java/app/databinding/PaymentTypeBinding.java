/*
 * Holds a payment-type card's auto-debit switch, texts, button layout, icon, auto-debit row and
 * change button as public final fields. The constructor takes thirteen arguments, passes the first
 * three to ViewDataBinding, and assigns each view field once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

abstract public class PaymentTypeBinding extends ViewDataBinding {
    public final SwitchCompat autoDebitSwitch;
    public final TextView typeText;
    public final TextView titleText;
    public final FrameLayout buttonLayout;
    public final ImageView paymentIcon;
    public final RelativeLayout autoDebitRow;
    public final TextView typeButtonTitle;
    public final Button changeButton;

    public static final int defaultId = 0;


    /**
     * PaymentTypeCardBinding calls this with slot 8 (button_layout) as cardLine, stored as
     * buttonLayout, and slot 6 (rl_auto_debit) as autoDebitLayout, stored as autoDebitRow.
     */
    public PaymentTypeBinding(Object bindingComponent, View root, int localFieldCount,
                                 SwitchCompat autoDebitSwitch, TextView titleText, TextView typeText,
                                 View divider, FrameLayout cardLine, View viewLine, ImageView paymentIcon,
                                 RelativeLayout autoDebitLayout, TextView typeButtonTitle, Button button) {
        super(bindingComponent, root, localFieldCount);
        this.autoDebitSwitch = autoDebitSwitch;
        this.typeText = titleText;
        this.titleText = typeText;
        this.buttonLayout = cardLine;
        this.paymentIcon = paymentIcon;
        this.autoDebitRow = autoDebitLayout;
        this.typeButtonTitle = typeButtonTitle;
        this.changeButton = button;
    }
}
