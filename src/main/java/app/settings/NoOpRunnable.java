/*
 * Supplies a shared Runnable that does nothing when run, for places that require one but need no
 * action.
 */
package app.settings;

import com.alsabex.selfcare.v2.settings.view.IntlSettingsFragment;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable instance = new NoOpRunnable();

    @Override
    public final void run() {
        int state = IntlSettingsFragment.defaultState;
    }
}
