/*
 * Base binding for the insurance order confirmation screen, storing every view the concrete
 * binding passes to the protected constructor. The status, item, date and amount rows each bring
 * three views: a container view, an info text and a second text. Beside them sit a title, a
 * disclaimer and a continue button. Four guidelines come as single and double pairs for the left
 * and right edges. No inflate or bind method is defined here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the insurance order confirmation layout (fragment_insurance_order_confirmation): the
 * status, item, date and amount rows, the disclaimer, the continue button and the guidelines.
 * OrderConfirmBinding fills them.
 */
public abstract class OrderConfirmBaseBinding extends ViewDataBinding {
    public final TextView amountInfo;
    public final TextView amountText;
    public final View amountView;
    public final Button continueButton;
    public final TextView dateInfo;
    public final TextView dateText;
    public final View dateView;
    public final Guideline glLeft;
    public final Guideline glLeftDouble;
    public final Guideline glRight;
    public final Guideline glRightDouble;
    public final TextView itemInfo;
    public final TextView itemText;
    public final View itemView;
    public final TextView orderConfirmationDisclaimer;
    public final TextView statusInfo;
    public final TextView statusText;
    public final View statusView;
    public final TextView titleText;

    /**
     * The constructor takes its arguments in alphabetical field order, so a subclass must pass
     * amountInfo first and titleText last; swapping two TextView or Guideline arguments still
     * compiles but binds the wrong views.
     */
    protected OrderConfirmBaseBinding(Object bindingComponent, View root, int localFieldCount,
            TextView amountInfo, TextView amountText, View amountView, Button continueButton,
            TextView dateInfo, TextView dateText, View dateView, Guideline glLeft,
            Guideline glLeftDouble, Guideline glRight, Guideline glRightDouble, TextView itemInfo,
            TextView itemText, View itemView, TextView orderConfirmationDisclaimer,
            TextView statusInfo, TextView statusText, View statusView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.amountInfo = amountInfo;
        this.amountText = amountText;
        this.amountView = amountView;
        this.continueButton = continueButton;
        this.dateInfo = dateInfo;
        this.dateText = dateText;
        this.dateView = dateView;
        this.glLeft = glLeft;
        this.glLeftDouble = glLeftDouble;
        this.glRight = glRight;
        this.glRightDouble = glRightDouble;
        this.itemInfo = itemInfo;
        this.itemText = itemText;
        this.itemView = itemView;
        this.orderConfirmationDisclaimer = orderConfirmationDisclaimer;
        this.statusInfo = statusInfo;
        this.statusText = statusText;
        this.statusView = statusView;
        this.titleText = titleText;
    }
}
