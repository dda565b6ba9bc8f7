package app.purchase;

import com.alsabex.api.model.account.BoostAddonModel;
import com.alsabex.selfcare.AmApplication;

/** The app's purchase entry points; the boost purchaser buys an add-on through the account repository. */
public final class PurchaseFlow {
    public static final PurchaseFlow instance = new PurchaseFlow();

    public final Controller controller = new Controller();

    public static final class Controller {
        private final BoostPurchaser boostPurchaser = new BoostPurchaser();

        public BoostPurchaser getBoostPurchaser() {
            return boostPurchaser;
        }
    }

    /**
     * Buys a boost add-on, charged now (the boost dialog's rewards action pays with points instead); a null add-on
     * buys nothing.
     */
    public static final class BoostPurchaser {
        public void purchase(BoostAddonModel addon, boolean promoEnabled) {
            if (addon == null) {
                return;
            }
            AmApplication.getAppComponent().getDataComponent().getRepositoryProvider().getAccountRepository()
                    .purchaseBoost(addon.getId(), null, com.alsabex.api.model.account.PaymentType.immediate, promoEnabled);
        }
    }
}
