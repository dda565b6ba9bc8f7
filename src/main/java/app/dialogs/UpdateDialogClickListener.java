/*
 * Handles three unrelated kinds of click, chosen by the action code given at construction, and
 * casts its three untyped arguments differently in each branch. Code 0 is the update button of the
 * update dialog: it dismisses the dialog, records the update event, clears the flag that allows
 * the dialog to show again, and opens the store page for this package. Code 1 records a boost
 * add-on click and then runs a follow-up runnable. Any other code passes an account option and the
 * row's adapter position to a callback. The arguments must be passed in the order and with the
 * types that the chosen branch casts to, or the click throws ClassCastException.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ReferralEventsHolder;
import app.analytics.vas.VasAnalytics;

import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.v2.sphere.view.dashboard.manage.options.AccountOption;

import app.payment.prefs.PreferenceStore;

import java.util.Objects;

import app.function.TernaryFunction;

import app.sphere.ui.AccountOptionsAdapter;
import app.settings.SettingsPreferences;
import app.boost.BoostAddonItem;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateDialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 have their own handlers, and every other value goes
     * to the account-option branch.
     */
    public final int action;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public UpdateDialogClickListener(Object first, Object second, Object third, int action) {
        this.action = action;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    @Override
    public final void onClick(View view) {
        int type = this.action;
        if (type == 0) {
            UpdateDialogHelper updateDialogHelper = (UpdateDialogHelper) this.firstArg;
            Context context = (Context) this.secondArg;
            Dialog dialog = (Dialog) this.thirdArg;
            Objects.requireNonNull(updateDialogHelper);
            // A null dialog or one that is already closed is skipped, so the rest of the handler
            // still runs.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            ReferralEventsHolder referralEventsHolder = ReferralEventsHolder.ReferralEvents;
            referralEventsHolder.trackUpdate(true, SettingsPreferences.getInstance().getLatestAppVersion());
            // The flag is written before the store is opened, so it stays cleared even if both
            // store intents fail.
            PreferenceStore.getInstance().putBoolean("can_show_update_app_dialog", false);
            String packageName = context.getPackageName();
            try {
                // If no installed app handles the market scheme, the catch opens the web store
                // page for the same package id instead.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException unused) {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        } else if (type == 1) {
            TextView textView = (TextView) this.firstArg;
            VasAnalytics vasAnalytics = (VasAnalytics) this.secondArg;
            Runnable runnable = (Runnable) this.thirdArg;
            // The text view's tag must hold a BoostAddonItem, because its id is what gets tracked.
            // The runnable runs only after tracking succeeds.
            vasAnalytics.getVasTracker().trackBoostClick(((BoostAddonItem) textView.getTag()).id, ViewIdentifierType.boost.name());
            runnable.run();
        } else {
            TernaryFunction ternaryFunction = (TernaryFunction) this.firstArg;
            AccountOption accountOption = (AccountOption) this.secondArg;
            RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.thirdArg;
            int stability = AccountOptionsAdapter.STABILITY;
            Intrinsics.checkNotNullParameter(ternaryFunction, "$callback");
            Intrinsics.checkNotNullParameter(accountOption, "$accountOption");
            Intrinsics.checkNotNullParameter(viewHolder, "this$0");
            // The position is read from the holder when the click happens, not when the row was
            // bound, and it can be RecyclerView.NO_POSITION (-1) for a holder that is no longer
            // bound. The middle argument is always null here.
            ternaryFunction.apply(accountOption.getOption(), null, viewHolder.getAdapterPosition());
        }
    }
}
