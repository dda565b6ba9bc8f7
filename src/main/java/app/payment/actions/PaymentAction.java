package app.payment.actions;

import app.settings.SettingsHost;

/**
 * One step on the payment screen. execute runs the step and isVisible says whether it is offered.
 */
public interface PaymentAction {

    public abstract boolean execute(ry.a_2 compositeDisposable, SettingsHost host);

    boolean isVisible();
}
