/*
 * Re-enables the Done menu item of a ReferralCodeEditFragment; mDoneMenuItem must already be set,
 * or run throws NullPointerException.
 */
package app.callbacks5;

import com.alsabex.selfcare.ui.fragment.ReferralCodeEditFragment;

public class EnableButtonRunnable implements Runnable {
        public final ReferralCodeEditFragment fragment;

        public EnableButtonRunnable(ReferralCodeEditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.mDoneMenuItem.setEnabled(true);
        }
    }
