/*
 * A shared stateless Runnable whose run has no effect, reused through INSTANCE rather than by
 * creating new objects.
 */
package app.dispatch;

import com.alsabex.selfcare.ui.dialog.UpdateRoamingSettingsDialog;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
        int index = UpdateRoamingSettingsDialog.DEFAULT_INDEX;
    }
}
