package app.dialogs;

import com.alsabex.selfcare.ui.bills.IntlBillFragment;

/**
 * A dialog button's action, picked by id: 2 resends the bill of the international bill screen.
 */
public final class DialogActionListener implements Runnable {
    public final Object target;
    public final int action;

    public DialogActionListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void run() {
        if (action == 2) {
            ((IntlBillFragment) target).getViewModel().resendBill();
        }
    }
}
