/*
 * Click handler for CommonActionDialog's confirm button that runs the configured card update
 * action with the dialog's arguments. When no such action is configured, the click does nothing.
 */
package com.alsabex.selfcare.ui.dialog.action;

import android.view.View;

import app.payment.actions.CreditCardUpdateAction;
import app.payment.actions.PaymentAction;

public class ActionConfirmClickListener implements View.OnClickListener {
    public final CommonActionDialog dialog;

    public ActionConfirmClickListener(CommonActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        CommonActionDialog host = dialog;
        PaymentAction action = host.config.cardUpdateAction;
        if (action != null) {
            // A CreditCardUpdateAction also needs the dialog as its context and the dialog's card
            // update callback, and both are set before execute.
            if (action instanceof CreditCardUpdateAction) {
                CreditCardUpdateAction cardAction = (CreditCardUpdateAction) action;
                cardAction.context = host;
                cardAction.callback = host.cardUpdateCallback;
            }
            action.execute(host.actionArgs, host);
        }
    }
}
