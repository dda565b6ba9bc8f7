/*
 * Keeps the pay-now bill card's title, amount and message texts, its close image, and its positive
 * and secondary buttons.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the pay-now card (intl_bills_pay_now_item); PayNowCardBinding passes them in this constructor order.
 */
public abstract class PayNowBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView amountText;
    public final TextView messageText;
    public final ImageView closeButton;
    public final Button positiveButton;
    public final Button secondaryButton;

    /**
     * Parameters arrive in a different order from the fields (separator, secondary button,
     * positive button, close, amount, title, message) and are matched by name; the separator stays
     * reachable only through the root view.
     */
    protected PayNowBinding(Object bindingComponent, View root, int localFieldCount, View separator, Button secondaryButton, Button positiveButton, ImageView closeButton, TextView amountText, TextView titleText, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.amountText = amountText;
        this.messageText = messageText;
        this.closeButton = closeButton;
        this.positiveButton = positiveButton;
        this.secondaryButton = secondaryButton;
    }
}
