/*
 * Pays through the account repository with a stored card token, adding the returned Disposable to
 * the caller's CompositeDisposable; it is never reported as visible.
 */
package app.payment.actions;

import com.alsabex.selfcare.AmApplication;

import app.settings.SettingsHost;

public class SavedCardPaymentAction implements PaymentAction {

    /**
     * The token is passed unchanged to payWithSavedCard.
     */
    public final String token;

    public SavedCardPaymentAction(String token) {
        this.token = token;
    }

    @Override
    public boolean execute(io.reactivex.disposables.CompositeDisposable compositeDisposable, SettingsHost host) {

        compositeDisposable.add(AmApplication.getAppComponent()
                .getDataComponent().getRepositoryProvider().getAccountRepository().payWithSavedCard(token));

        return true;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

}
