/*
 * Runnable that re-enables the port-in fragment's submit menu item; submitMenuItem must be set
 * before it runs, or run throws NullPointerException.
 */
package app.callbacks5;

import com.alsabex.selfcare.ui.fragment.PortInFragment;

public class EnableViewRunnable implements Runnable {
    public final PortInFragment fragment;

    public EnableViewRunnable(PortInFragment portInFragment) {
        this.fragment = portInFragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.fragment.submitMenuItem.setEnabled(true);
    }
}
