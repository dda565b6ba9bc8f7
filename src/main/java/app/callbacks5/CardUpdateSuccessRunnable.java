/*
 * Handles a successful card-on-file update for an UpdateCreditCardFragment, but only while its
 * activity is attached. It logs a success event. When the screen_key argument matches
 * CirclesZeroUpgradeFragment.TAG, it starts a balance fetch; otherwise it reports the token and
 * value to the host and returns a result to any target fragment. In both cases it marks the return
 * URL as reached and leaves through handleBackPress.
 */
package app.callbacks5;

import androidx.fragment.app.Fragment;

import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.ui.fragment.CirclesZeroUpgradeFragment;
import com.alsabex.selfcare.ui.fragment.UpdateCreditCardFragment;

import app.util2.DashboardUtils;

public final class CardUpdateSuccessRunnable implements Runnable {
    public final UpdateCreditCardFragment fragment;
    public final String token;
    public final String value;

    public CardUpdateSuccessRunnable(UpdateCreditCardFragment fragment, String token, String value) {
        this.fragment = fragment;
        this.token = token;
        this.value = value;
    }

    @Override
    public final void run() {
        UpdateCreditCardFragment fragment = this.fragment;
        String token = this.token;
        String creditToken = this.value;
        {
            if (!fragment.isActivityDetached()) {
                DashboardUtils.logInstrumentationEvent("cardOnFileUpdateSuccess", "Update Credit Card", "Card on File Update Success", "", 0);
                // A missing screen_key defaults to an empty string, and the comparison ignores
                // case. The balance fetch subscription is added to the fragment's disposables.
                if (fragment.getArguments() != null && fragment.getArguments().getString("screen_key", "").equalsIgnoreCase(CirclesZeroUpgradeFragment.TAG)) {
                    fragment.disposables.add(AmApplication.getInstance().getCoreController().getDataLayer().getAccountApi().fetchBalance());
                } else {
                    fragment.host.onUpdateSuccess(token, creditToken);
                    Fragment targetFragment = fragment.getTargetFragment();
                    if (targetFragment != null) {
                        // -1 is Activity.RESULT_OK, and no Intent data is sent.
                        targetFragment.onActivityResult(fragment.getTargetRequestCode(), -1, null);
                    }
                }
                fragment.returnUrlReached = true;
                fragment.handleBackPress();
            }
        }
    }
}
