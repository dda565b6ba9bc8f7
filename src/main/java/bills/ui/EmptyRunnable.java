/*
 * Runnable whose run only reads the IntlBillHistory companion and does nothing more; one shared
 * instance serves all callers.
 */
package bills.ui;

import com.alsabex.selfcare.ui.bills.IntlBillHistory;

public final class EmptyRunnable implements Runnable {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
        IntlBillHistory.Companion companion = IntlBillHistory.Companion;
    }
}
