/*
 * Runs the positive choice of the pre-browser prompt. It runs either the dialog's pending action
 * or the rewards action, and a rewards action that fails finishes the dialog and reports the
 * failure.
 */
package com.alsabex.selfcare.ui.dialog.action;

import app.payment.actions.PaymentAction;

public class DialogActionRunnable implements Runnable {
    public final CommonActionDialog dialog;

    public DialogActionRunnable(CommonActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.config.rewardsAction.isVisible()) {
            dialog.pendingAction.run();

        } else {
            CommonActionDialog host = dialog;
            PaymentAction action = host.config.rewardsAction;
            if (action != null) {
                // A false result means failure: the host is finished first and then onActionFailed
                // is called.
                boolean success = action.execute(host.actionArgs, host);
                if (!success) {
                    host.finish();
                    host.onActionFailed();
                }
            }

            // Loading is switched off in this branch whether the action ran, succeeded or failed.
            host.views.setLoading(false);
        }
    }
}
