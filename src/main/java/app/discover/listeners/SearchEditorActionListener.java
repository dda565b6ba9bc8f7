package app.discover.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alsabex.selfcare.discover.search.DiscoverSearchFragment;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.dashboard5.ViewUtils;

import app.profile.AddressFormController;

/**
 * Mode 0 expects the owner to be a View. Any other mode expects an AddressFormController.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final Object owner;

    public SearchEditorActionListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.mode) {
            case 0:
                View view = (View) this.owner;
                int initValue = DiscoverSearchFragment.initialValue;
                Intrinsics.checkNotNullParameter(view, "$view");
                // The search action only hides the keyboard; other actions
                // return false and keep their default handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                ViewUtils.hideKeyboard(view);
                return true;
            default:
                AddressFormController addressFormController = (AddressFormController) this.owner;
                String text = addressFormController.postalInput.getText().toString();
                // The key is consumed only when the typed postal
                // text is an exact key in the geocoder data. Otherwise the IME moves focus as
                // usual.
                if (actionId != EditorInfo.IME_ACTION_NEXT || !((Map) addressFormController.geocoder.addressesByPostalCode).containsKey(text)) {
                    return false;
                }
                addressFormController.selectCity(text);
                return true;
        }
    }
}
