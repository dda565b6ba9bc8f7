/*
 * Subscribes an add-on for one msisdn. It tracks a buy event tagged as an add-on, then starts the
 * repository subscription with the Disposable held by the caller's CompositeDisposable. It is
 * visible while the primary option preference is checked.
 */
package app.payment.actions;

import com.alsabex.api.model.account.SubscribeAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.AmApplication;

import app.analytics.vas.VasTracker;
import app.analytics.vas.VasTrackerImpl;
import app.payment.prefs.PaymentPreferences;
import app.settings.SettingsHost;

public class SubscribeAddonAction implements PaymentAction {

    public final SubscribeAction subscribeAction;
    public final String msisdn;
    public final VasTracker analytics = new VasTrackerImpl();

    public SubscribeAddonAction(SubscribeAction subscribeAction, String msisdn) {
        this.subscribeAction = subscribeAction;
        this.msisdn = msisdn;
    }

    @Override
    public boolean execute(io.reactivex.disposables.CompositeDisposable compositeDisposable, SettingsHost host) {

        // The flag is true only when toString is exactly "subscribe"; any other text, including a
        // case difference, gives false, and a null subscribeAction throws here.
        boolean preloved = "subscribe".equals(subscribeAction.toString());
        // msisdn fills the slot where BoostCardPurchaseAction passes boostId, and the flag is sent
        // as the text "true" or "false".
        analytics.trackBoostBuy(msisdn, ViewIdentifierType.addon.name(), String.valueOf(preloved));

        compositeDisposable.add(AmApplication.getAppComponent()
                .getDataComponent().getRepositoryProvider().getAccountRepository().subscribeAddon(subscribeAction, msisdn));

        return true;
    }

    @Override
    public boolean isVisible() {
        PaymentPreferences preferences = new PaymentPreferences(AmApplication.getAppContext());

        return preferences.primaryOption.isChecked();
    }

}
