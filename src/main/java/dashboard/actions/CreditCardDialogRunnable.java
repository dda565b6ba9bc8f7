/*
 * Opens the credit card update dialog screen for one card, passing its last four digits and card
 * type through the static Params.current field rather than intent extras, then starting the screen
 * from the application context.
 */
package dashboard.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alsabex.selfcare.ui.dialog.CreditCardUpdateDialog;
import com.alsabex.selfcare.v2.main.LegacyDashboardActivity;

public final class CreditCardDialogRunnable implements Runnable {
    public final LegacyDashboardActivity activity;
    public final String cardType;
    public final String lastFour;

    public CreditCardDialogRunnable(String lastFour, String cardType, LegacyDashboardActivity legacyDashboardActivity) {
        this.lastFour = lastFour;
        this.cardType = cardType;
        this.activity = legacyDashboardActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String lastFour = this.lastFour;
        String cardType = this.cardType;
        Activity activity = this.activity;
        // All three values must be non-null; a null one throws here, before any parameters are
        // stored or a screen is started.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lastFour, "$lastFour");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardType, "$cardType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        CreditCardUpdateDialog.Params params = new CreditCardUpdateDialog.Params();
        params.lastFour = lastFour;
        params.cardType = cardType;
        Context applicationContext = activity.getApplicationContext();
        // Stored before startActivity so the parameters are in place when the screen launches;
        // each run replaces whatever an earlier run left here.
        CreditCardUpdateDialog.Params.current = params;
        Intent intent = new Intent(applicationContext, CreditCardUpdateDialog.class);
        // The platform requires the new-task flag because the start goes
        // through the application context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        applicationContext.startActivity(intent);
    }
}
