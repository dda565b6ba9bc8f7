/*
 * Runs one of several small UI actions on its target, chosen by kind. Kind 0 throws, 1 starts the
 * backdrop animator, 2 hides the port-in loading indicator, and any other kind navigates the
 * dashboard to destination 2002.
 */
package app.data.db;

import app.backdrop.BackdropAnimator;
import com.alsabex.selfcare.ui.fragment.PortInFragment;
import com.alsabex.selfcare.v2.main.LegacyDashboardActivity;

public final class DashboardTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DashboardTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Kind 0 is not a valid action here and fails at once.
                throw new IllegalStateException();
            }
            case 1: {
                BackdropAnimator backdrop = (BackdropAnimator) target;
                backdrop.animator.start();
                return;
            }
            case 2:
                ((PortInFragment) target).loadingIndicator.setShown(false);
                return;
            default:
                ((LegacyDashboardActivity) target).navigateTo(2002, false);
                return;
        }
    }
}
