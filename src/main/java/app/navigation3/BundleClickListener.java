/*
 * Click listener that reports a button card's action, together with a stored Bundle, to an
 * ActionTracker.
 */
package app.navigation3;

import android.os.Bundle;
import android.view.View;

import app.analytics.actions.ActionTracker;
import app.feed.cards.ButtonCard;

public final class BundleClickListener implements View.OnClickListener {
    public final ActionTracker actionTracker;
    public final Bundle bundle;
    public final ButtonCard tagFilterListener;

    public BundleClickListener(ActionTracker actionTracker, ButtonCard tagFilterListener, Bundle bundle) {
        this.actionTracker = actionTracker;
        this.tagFilterListener = tagFilterListener;
        this.bundle = bundle;
    }

    @Override
    public final void onClick(View view) {
        ActionTracker actionTracker = this.actionTracker;
        ButtonCard tagFilterListener = this.tagFilterListener;
        Bundle bundle = this.bundle;
        // A null tracker turns the click into a no-op. tagFilterListener is only dereferenced
        // inside this branch, so a null card fails only when a tracker is present. The bundle may
        // be null and is passed as is.
        if (actionTracker != null) {
            actionTracker.track(tagFilterListener.getAction(), bundle);
        }
    }
}
