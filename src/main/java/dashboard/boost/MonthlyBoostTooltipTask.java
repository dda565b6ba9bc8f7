/*
 * Shows the monthly boost tooltip on the small card's root after BoostCardUpdater posts it on the
 * 25th. Its MonthlyTooltipCallback receives the same PreferenceStore whose month and dismissal
 * keys the updater checked.
 */
package dashboard.boost;

import android.view.View;

import com.alsabex.selfcare.tw.R;

import app.hints.MonthlyTooltipCallback;
import app.payment.prefs.PreferenceStore;
import app.tooltip.TooltipController;

import java.util.Objects;

public final class MonthlyBoostTooltipTask implements Runnable {
    public final BoostCard owner;
    public final PreferenceStore data;
    public final View anchor;

    @Override
    public final void run() {
        {
            BoostCard card = this.owner;
            PreferenceStore prefs = this.data;
            View anchorView = this.anchor;
            // A null owner or data throws NullPointerException before any tooltip is shown.
            if (card != null) {}
            else {
                throw new NullPointerException();
            }

            Objects.requireNonNull(prefs);
            MonthlyTooltipCallback callback;
            callback = new MonthlyTooltipCallback(prefs);
            String title;
            title = card.context.getString(R.string.tooltip_boost_monthly_title);
            String message;
            message = card.context.getString(R.string.tooltip_boost_monthly_message);
            TooltipController.shared.holder.get().showTooltip(anchorView, message, title, callback);
        }
    }

    public MonthlyBoostTooltipTask(BoostCard owner, PreferenceStore data, View anchor) {
        this.owner = owner;
        this.data = data;
        this.anchor = anchor;
    }
}
