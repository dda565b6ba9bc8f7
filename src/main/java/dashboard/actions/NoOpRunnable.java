package dashboard.actions;

import com.alsabex.selfcare.v2.main.LegacyDashboardActivity;

/**
 * Stateless, so every caller can reuse the single INSTANCE.
 */
public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        // Only reads a static field of the activity class.
        int i4 = LegacyDashboardActivity.INIT_FLAG;
    }
}
