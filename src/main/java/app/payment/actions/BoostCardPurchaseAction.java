/*
 * Buys a boost for a plan with a given payment type. It records an analytics buy event, then
 * starts the repository purchase with the Disposable held by the caller's CompositeDisposable.
 * When the stored promo-purchase flag is on, it also logs an instrumentation event labelled with
 * the bank name and promo label. It is offered only while the rewards option preference is
 * checked.
 */
package app.payment.actions;

import com.alsabex.api.model.account.PaymentType;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.AmApplication;

import app.analytics.vas.VasTracker;
import app.analytics.vas.VasTrackerImpl;
import app.insurance.data.UserPreferences;
import app.payment.prefs.PaymentPreferences;
import app.settings.SettingsHost;
import app.util2.DashboardUtils;

public class BoostCardPurchaseAction implements PaymentAction {

    public final String boostId;
    public final String planCode;
    public final PaymentType paymentType;
    /**
     * Each action instance creates its own tracker.
     */
    public final VasTracker analytics = new VasTrackerImpl();
    public final boolean promoEnabled;
    public final String promoLabel;

    public BoostCardPurchaseAction(String boostId, String planCode, PaymentType paymentType, boolean promoEnabled, String promoLabel) {
        this.boostId = boostId;
        this.planCode = planCode;
        this.paymentType = paymentType;
        this.promoEnabled = promoEnabled;
        this.promoLabel = promoLabel;
    }

    @Override
    public boolean execute(io.reactivex.disposables.CompositeDisposable compositeDisposable, SettingsHost host) {

        // Tracking happens before the purchase starts and does not depend on its outcome; the
        // third argument is null for boosts.
        analytics.trackBoostBuy(boostId, ViewIdentifierType.boost.name(), null);
        compositeDisposable.add(AmApplication.getAppComponent()
                .getDataComponent().getRepositoryProvider().getAccountRepository()
                .purchaseBoost(boostId, planCode, paymentType, promoEnabled));

        // The flag defaults to false, so a missing key skips the promo event; it is independent of
        // the promoEnabled value sent with the purchase.
        if(UserPreferences.getInstance().getSharedPreferences().getBoolean("promo_purchase_allowed",false)){
            String subCategory = "Boost";
            String action = "Promo Boost Purchase Pay With Card";
            // Example: bank name "Bank" and promoLabel "10OFF" give "Bank - 10OFF"; a null
            // promoLabel is concatenated as "null".
            String label = UserPreferences.getInstance().getBankName() + " - " + promoLabel;
            String destination="promoBoostPurchasePayWithCard";
            DashboardUtils.logInstrumentationEvent(destination, subCategory, action, label, 0);
        }
        return true;
    }

    @Override
    public boolean isVisible() {
        PaymentPreferences preferences = new PaymentPreferences(AmApplication.getAppContext());

        // This is the same check BoostRewardsPurchaseAction uses, so the two actions are visible
        // together.
        return preferences.rewardsOption.isChecked();
    }
}
