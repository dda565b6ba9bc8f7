/*
 * Runnable that BonusCard posts to show the active-bonuses tooltip, anchored at the card's root
 * view, with its title and message taken from string resources. Dismissing the tooltip stores true
 * under bonus_active_bonuses_tip, and BonusCard.updateViews reads that flag before it posts the
 * tip again.
 */
package bonus3;

import app.payment.prefs.PreferenceStore;
import app.tooltip.DismissListener;
import app.tooltip.TooltipController;
import com.alsabex.selfcare.tw.R;

public class ActiveBonusTip implements Runnable {
    public final BonusCard card;
    public final PreferenceStore prefs;

    public ActiveBonusTip(final BonusCard card, final PreferenceStore prefs) {
        this.card = card;
        this.prefs = prefs;
    }

    @Override
    public void run() {
        DismissListener dismissListener = new DismissListener() {
            @Override
            public void onDismiss() {
                // The flag is written only on dismiss, so a tooltip that is never dismissed is
                // offered again on later card updates.
                prefs.putBoolean("bonus_active_bonuses_tip", true);
            }
        };

        String title = card.context.getString(R.string.bonus_active_bonuses_tip_title);
        String message = card.context
                .getString(R.string.bonus_active_bonuses_tip_message);

        TooltipController.shared.holder.get().showTooltipAt(698, card.cardHolder.rootView, message, title, dismissListener);
    }
}
