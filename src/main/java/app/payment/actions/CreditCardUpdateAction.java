/*
 * Opens the card-update activity, passing it a dialog callback through a static holder on that
 * activity class; it is visible while the card option preference is checked.
 */
package app.payment.actions;

import android.content.Context;
import android.content.Intent;

import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.ui.activity.CreditCardUpdateActivity;

import app.payment.prefs.PaymentPreferences;
import app.settings.SettingsHost;

import kotlin.jvm.internal.Intrinsics;

public class CreditCardUpdateAction implements PaymentAction {

    /**
     * context and callback must be assigned before execute, because the constructor sets neither
     * field.
     */
    public Context context;
    public CreditCardUpdateActivity.DialogCallback callback;

    public CreditCardUpdateAction(String title, double amount) {

    }

    @Override
    public boolean execute(io.reactivex.disposables.CompositeDisposable compositeDisposable, SettingsHost host) {

        CreditCardUpdateActivity.CallbackHolder holder = new CreditCardUpdateActivity.CallbackHolder();
        holder.callback = callback;
        Context context = this.context;
        // A null context throws here, before the static holder is replaced, so the previous holder
        // stays in place.
        Intrinsics.checkNotNullParameter(context, "context");
        // The holder is published in a static field before the activity starts, and each execute
        // replaces the previous one.
        CreditCardUpdateActivity.CallbackHolder.instance = holder;
        context.startActivity(new Intent(context, CreditCardUpdateActivity.class));

        return true;
    }

    @Override
    public boolean isVisible() {

        PaymentPreferences preferences = new PaymentPreferences(AmApplication.getAppContext());

        return preferences.cardOption.isChecked();
    }
}
