package dashboard.actions;

// Copy of the datatransport AlarmManagerSchedulerBroadcastReceiver's class-init read merged into ClassInitRunnable by the shrinker;
// the library field it reads is private there, so it cannot compile; nothing in the app posts that type.
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

final class ClassInitRunnableLibraryCopies {
    public final void run() {
        switch (this.type) {
            default:
                int i4 = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
        }
    }
}
