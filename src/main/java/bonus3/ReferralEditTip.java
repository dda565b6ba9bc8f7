/*
 * Runnable that shows the referral-code edit tooltip on the host's codeHolder.editView, with no
 * dismiss listener. Unlike the other tips, it marks referral_code_edit_available_tip true in the
 * user_guide preferences before the tooltip appears, so the flag is set whether or not the user
 * dismisses it.
 */
package bonus3;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import logging.AppLog;
import app.tooltip.TooltipController;
import com.alsabex.selfcare.tw.R;

public class ReferralEditTip implements Runnable {
    public final TipHost host;

    public ReferralEditTip(final TipHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        Context c = host.context.getApplicationContext();
        new MutableLiveData<>();
        // The flag lives in the "user_guide" preferences file.
        SharedPreferences.Editor editor = c.getSharedPreferences("user_guide", Context.MODE_PRIVATE).edit();
        editor.putBoolean("referral_code_edit_available_tip", true);
        // apply writes to disk in the background, but later reads of the same preferences see true
        // at once.
        editor.apply();
        AppLog.tag("LocalSharedPreferences")
                .debug("saveString: mPrefName=user_guide, key=referral_code_edit_available_tip, value=true");

        String title = host.context
                .getString(R.string.referral_edit_tip_title);
        String message = host.context
                .getString(R.string.referral_edit_message);

        TooltipController.shared.holder.get().showTooltip(host.codeHolder.editView, message, title, null);
    }

}
