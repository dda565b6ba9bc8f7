/*
 * Runnable that shows the referral-code reminder tooltip on the host's reminderHolder.codeView,
 * with its title and message taken from string resources. The reminder_referral_code flag in the
 * user_guide preferences is written true only inside the dismiss listener, so showing the tooltip
 * alone leaves it unset.
 */
package bonus3;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import logging.AppLog;
import app.tooltip.DismissListener;
import app.tooltip.TooltipController;
import com.alsabex.selfcare.tw.R;

public class ReferralReminderTip implements Runnable {
    public final TipHost host;

    public ReferralReminderTip(final TipHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        DismissListener dismissListener = new DismissListener() {

            @Override
            public void onDismiss() {
                Context c = host.context.getApplicationContext();
                new MutableLiveData<>();
                SharedPreferences.Editor editor = c.getSharedPreferences("user_guide", Context.MODE_PRIVATE).edit();
                editor.putBoolean("reminder_referral_code", true);
                // apply commits in the background, and later reads of the same preferences see
                // true immediately.
                editor.apply();
                AppLog.tag("LocalSharedPreferences")
                        .debug("saveString: mPrefName=" + "user_guide" + ", key=" + "reminder_referral_code"
                                + ", value=" + true);
            }
        };

        String title = host.context
                .getString(R.string.tooltip_reminder_referral_code_title);
        String message = host.context
                .getString(R.string.tooltip_reminder_referral_code_message);

        // The listener fires only when the tooltip is dismissed.
        TooltipController.shared.holder.get().showTooltip(host.reminderHolder.codeView, message, title,
                dismissListener);
    }
}
