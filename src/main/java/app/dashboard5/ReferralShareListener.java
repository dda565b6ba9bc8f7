/*
 * Receives a share target picked through ErrorDialogs.ItemPickedListener and logs a
 * referralCodeShared analytics event labelled by the target's package. For every package except
 * the one matched by the equality check, it also starts that exact activity with the stored
 * message as plain text. A null pick does nothing.
 */
package app.dashboard5;

import android.app.Activity;
import android.content.Intent;

import app.util2.DashboardUtils;
import app.callbacks5.ForwardingFragment;
import app.share.ShareTarget;
import app.text.StringUtils;
import com.alsabex.selfcare.tw.R;

public final class ReferralShareListener implements ErrorDialogs.ItemPickedListener {
    public final Activity activity;
    public final ForwardingFragment socialFragment;
    public final String message;

    @Override // app.dashboard5.ErrorDialogs.ItemPickedListener
    public final void onPicked(Object shareTargetO) {
        if (shareTargetO != null) {
            this.activity.getString(R.string.circles_webpage_url);
            ShareTarget shareTarget = (ShareTarget) shareTargetO;
            // For this package only the event is logged; no share intent is started.
            if (kotlin.jvm.internal.Intrinsics.areEqual(shareTarget.packageName, "com.twitter.android")) {
                DashboardUtils.logEvent("referralCodeShared", "Referral Code", "Referral Code Shared", "Twitter share pressed", 0);
            } else {
                // Packages starting with the compared prefix get their own label, and every other
                // package is logged as an SMS share.
                String label = shareTarget.packageName.startsWith("com.whatsapp") ? "WhatsApp share pressed" : "SMS share pressed";
                DashboardUtils.logEvent("referralCodeShared", "Referral Code", "Referral Code Shared", label, 0);
                Intent intent = new Intent("android.intent.action.SEND");
                // setClassName sends the intent straight to the picked package and activity, so no
                // chooser appears. The message travels as the EXTRA_TEXT body.
                intent.setClassName(shareTarget.packageName, shareTarget.activityName);
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", this.message);
                this.activity.startActivity(intent);
            }
        }
    }

    public ReferralShareListener(Activity activity, ForwardingFragment forwardingFragment, String message) {
        this.activity = activity;
        this.socialFragment = forwardingFragment;
        this.message = message;
    }
}
