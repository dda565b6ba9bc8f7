/*
 * Shows the free-boost reminder tooltip on a grid cell after populateBoostList posts it, with a
 * MultiCallbackAdapter bound to the card. The count picks singular or plural text and is also the
 * message's format argument.
 */
package dashboard.boost;

import android.view.View;

import com.alsabex.selfcare.tw.R;

import app.campaigns.MultiCallbackAdapter;
import app.tooltip.TooltipController;

public final class FreeBoostTooltipTask implements Runnable {
    public final BoostCard owner;
    public final int count;
    public final View anchor;

    @Override
    public final void run() {
        {
            BoostCard card = this.owner;
            int boostCount = this.count;
            View anchorView = this.anchor;
            // A null owner throws NullPointerException before anything is shown.
            if (card != null) {}
            else {
                throw new NullPointerException();
            }

            MultiCallbackAdapter callback;
            callback = new MultiCallbackAdapter(card);
            int messageResId;
            // A count of 2 picks the plural string, while 0 or 1 picks the singular one.
            messageResId = boostCount > 1 ? R.string.free_boosts_reminder_tip_messages : R.string.free_boost_reminder_tip_message;
            String title;
            title = card.context.getString(R.string.free_boost_reminder_tip_title);
            String message;
            message = card.context.getString(messageResId, boostCount);
            TooltipController.shared.holder.get().showTooltip(anchorView, message, title, callback);
        }
    }

    public FreeBoostTooltipTask(BoostCard owner, int count, View anchor) {
        this.owner = owner;
        this.count = count;
        this.anchor = anchor;
    }
}
