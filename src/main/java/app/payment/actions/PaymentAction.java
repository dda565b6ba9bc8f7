/*
 * Contract for payment options: execute runs one, and isVisible decides whether it is offered.
 */
package app.payment.actions;

import app.settings.SettingsHost;

public interface PaymentAction {

    public abstract boolean execute(io.reactivex.disposables.CompositeDisposable compositeDisposable, SettingsHost host);

    boolean isVisible();
}
