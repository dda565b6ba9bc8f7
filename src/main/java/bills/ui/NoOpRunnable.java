/*
 * A shared Runnable instance whose run only reads IntlBillFragment.REQUEST_CODE into a local and
 * has no other effect.
 */
package bills.ui;

import com.alsabex.selfcare.ui.bills.IntlBillFragment;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable instance = new NoOpRunnable();

    @Override
    public final void run() {
        int i = IntlBillFragment.REQUEST_CODE;
    }
}
