package app.hints;

import app.payment.prefs.PreferenceStore;
import app.tooltip.DismissListener;

/**
 * Dismiss callback of the monthly boost tooltip: once closed, the tooltip is marked as seen for the
 * current month (the boost card clears the mark when a new month starts).
 */
public final class MonthlyTooltipCallback implements DismissListener {
    public final PreferenceStore prefs;

    public MonthlyTooltipCallback(PreferenceStore prefs) {
        this.prefs = prefs;
    }

    @Override
    public void onDismiss() {
        prefs.putBoolean("tooltip_boost_monthly", true);
    }
}
