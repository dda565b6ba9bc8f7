/*
 * Runnable whose single run method branches on a type fixed at construction, with two shared
 * instances held in static fields.
 */
package dashboard.actions;

import com.alsabex.selfcare.v2.main.LegacyDashboardActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class ClassInitRunnable implements java.lang.Runnable {
    public static final ClassInitRunnable dashboardInit = new ClassInitRunnable(0);
    public static final ClassInitRunnable alarmInit = new ClassInitRunnable(1);
    /**
     * Type 0 only reads the activity's flag and returns; any other value, including the 1 held by
     * alarmInit, makes run throw IllegalStateException.
     */
    public final int type;

    public ClassInitRunnable(int type) {
        this.type = type;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each branch only reads a static field of the owning class.
        switch (this.type) {
            case 0:
                int i5 = LegacyDashboardActivity.INIT_FLAG;
                return;
            default:
                throw new IllegalStateException();
        }
    }
}
