/*
 * Runnable that shows the referral-code tooltip anchored at the host's codeHolder.codeView, with
 * its title and message taken from string resources. The bonus_referral_code_tip flag is written
 * true through the given PreferenceStore, and only when the tooltip is dismissed.
 */
package bonus3;

import app.payment.prefs.PreferenceStore;
import app.tooltip.DismissListener;
import app.tooltip.TooltipController;
import com.alsabex.selfcare.tw.R;

public class ReferralCodeTip implements Runnable {
    public final TipHost host;
    public final PreferenceStore prefs;

    public ReferralCodeTip(final TipHost host, final PreferenceStore prefs) {
        this.host = host;
        this.prefs = prefs;
    }

    @Override
    public void run() {
        DismissListener dismissListener = new DismissListener() {
            @Override
            public void onDismiss() {
                // The flag is only ever set to true here and nothing in this class clears it.
                prefs.putBoolean("bonus_referral_code_tip", true);
            }
        };

        String title = host.context
                .getString(R.string.bonus_referral_code_tip_title);
        String message = host.context
                .getString(R.string.bonus_referral_code_tip_message);

        TooltipController.shared.holder.get().showTooltipAt(697, host.codeHolder.codeView,
                message, title, dismissListener);
    }

}
