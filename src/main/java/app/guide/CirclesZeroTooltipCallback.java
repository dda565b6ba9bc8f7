package app.guide;

import app.payment.prefs.PreferenceStore;
import app.tooltip.DismissListener;

/**
 * Dismiss callback of the CirclesZero boost tooltip: once closed, the tooltip is marked as seen so
 * the boost card does not show it again.
 */
public final class CirclesZeroTooltipCallback implements DismissListener {
    public final PreferenceStore prefs;

    public CirclesZeroTooltipCallback(PreferenceStore prefs) {
        this.prefs = prefs;
    }

    @Override
    public void onDismiss() {
        prefs.putBoolean("tooltip_boost_circles_zero", true);
    }
}
