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

    public CreditCardDialogRunnable(String str, String str2, LegacyDashboardActivity legacyDashboardActivity) {
        this.lastFour = str;
        this.cardType = str2;
        this.activity = legacyDashboardActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.lastFour;
        String str2 = this.cardType;
        Activity activity2 = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$lastFour");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "$cardType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity2, "this$0");
        CreditCardUpdateDialog.Params params = new CreditCardUpdateDialog.Params();
        params.lastFour = str;
        params.cardType = str2;
        Context applicationContext = activity2.getApplicationContext();
        // The params are handed over through a static field, not intent extras, so only the values
        // from the latest call are kept.
        CreditCardUpdateDialog.Params.current = params;
        Intent intent = new Intent(applicationContext, CreditCardUpdateDialog.class);
        // 268435456 is FLAG_ACTIVITY_NEW_TASK. The platform requires it because the start goes
        // through the application context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        applicationContext.startActivity(intent);
    }
}
