/*
 * Runnable that, when run, calls a share method on the given fragment. This lets that share action
 * be posted or scheduled like any other task.
 */
package app.callbacks5;

import com.alsabex.selfcare.ui.fragment.SupportHelpFragment;

public class RefreshRunnable implements Runnable {

    public final SupportHelpFragment fragment;

    public RefreshRunnable(SupportHelpFragment fragment, String className) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        SupportHelpFragment fragment = this.fragment;
        String str = SupportHelpFragment.TAG12;
        fragment.shareOnWhatsApp();
    }
}
