/*
 * Payment action that submits a list of cart items to the account repository, adding the returned
 * Disposable to the caller's CompositeDisposable; it is shown only while the stored primary
 * payment option is checked.
 */
package app.payment.actions;

import com.alsabex.selfcare.AmApplication;

import app.cart.CartItem;
import app.payment.prefs.PaymentPreferences;
import app.settings.SettingsHost;

import java.util.List;

public class AddItemsAction implements PaymentAction {

    /**
     * This field is public and not final, so it can be replaced before execute; whatever list it
     * holds at that moment is handed to addItems.
     */
    public List<CartItem> items;

    public AddItemsAction(List<CartItem> items) {
        this.items = items;
    }

    @Override
    public boolean execute(io.reactivex.disposables.CompositeDisposable compositeDisposable, SettingsHost host) {

        compositeDisposable.add(AmApplication.getAppComponent()
                .getDataComponent().getRepositoryProvider().getAccountRepository().addItems(items));

        return true;
    }

    @Override
    public boolean isVisible() {

        // A new PaymentPreferences is built on every call rather than cached in the action.
        PaymentPreferences preferences = new PaymentPreferences(AmApplication.getAppContext());

        return preferences.primaryOption.isChecked();
    }
}
