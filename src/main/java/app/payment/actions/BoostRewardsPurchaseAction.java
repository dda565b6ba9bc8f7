/*
 * Buys a boost paid with rewards. It starts the repository purchase with the Disposable held by
 * the caller's CompositeDisposable, then logs a promo instrumentation event labelled with the bank
 * name and promo label. It is visible while the rewards option preference is checked.
 */
package app.payment.actions;

import com.alsabex.selfcare.AmApplication;

import app.insurance.data.UserPreferences;
import app.payment.prefs.PaymentPreferences;
import app.settings.SettingsHost;
import app.util2.DashboardUtils;

public class BoostRewardsPurchaseAction implements PaymentAction {

    public final String boostId;
    public final String promoLabel;

    public BoostRewardsPurchaseAction(String boostId, String promoLabel) {
        this.boostId = boostId;
        this.promoLabel = promoLabel;
    }

    @Override
    public boolean execute(io.reactivex.disposables.CompositeDisposable compositeDisposable, SettingsHost host) {

        compositeDisposable.add(AmApplication.getAppComponent()
                .getDataComponent().getRepositoryProvider().getAccountRepository().purchaseBoostWithRewards(boostId));
        // Unlike the card purchase, this event is logged on every execute with no stored-flag
        // check, right after the purchase is started rather than after it completes.
        String subCategory = "Boost";
        String action = "Promo Boost Purchase Pay With Rewards";
        // Example: bank name "Bank" and promoLabel "10OFF" give "Bank - 10OFF".
        String label = UserPreferences.getInstance().getBankName() + " - " + promoLabel;
        String destination="promoBoostPurchasePayWithRewards";
        DashboardUtils.logInstrumentationEvent(destination, subCategory, action, label, 0);
        return true;
    }

    @Override
    public boolean isVisible() {

        PaymentPreferences preferences = new PaymentPreferences(AmApplication.getAppContext());

        return preferences.rewardsOption.isChecked();
    }
}
