/*
 * Runnable whose action depends on mode: mode 0 returns at once, and any other mode reads
 * LegacyDashboardActivity.defaultCode and discards it. NOOP and REFRESH are shared instances for
 * modes 0 and 1.
 */
package app.dashboard5;

import com.alsabex.selfcare.v2.main.LegacyDashboardActivity;

public final class StateRunnable implements Runnable {
    public static final StateRunnable NOOP = new StateRunnable(0);
    public static final StateRunnable REFRESH = new StateRunnable(1);
    public final int mode;

    public StateRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                return;
            default:
                // static field read; the value is not used
                int ignored = LegacyDashboardActivity.defaultCode;
                return;
        }
    }
}
