/*
 * Payment action that asks the account repository to activate one msisdn and adds the returned
 * Disposable to the caller's CompositeDisposable, so that container's owner controls its lifetime.
 */
package app.payment.actions;

import com.alsabex.selfcare.AmApplication;

import app.settings.SettingsHost;

public class ActivationAction implements PaymentAction {

    public final String msisdn;

    public ActivationAction(String msisdn) {
        this.msisdn = msisdn;
    }

    @Override
    public boolean execute(io.reactivex.disposables.CompositeDisposable compositeDisposable, SettingsHost host) {

        compositeDisposable.add(AmApplication.getAppComponent()
                .getDataComponent().getRepositoryProvider().getAccountRepository().activate(msisdn));

        // True is returned without waiting on or inspecting the repository result.
        return true;
    }

    @Override
    public boolean isVisible() {
        // This action is never offered as a visible payment option.
        return false;
    }
}
