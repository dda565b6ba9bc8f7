/*
 * RxJava consumer whose kind picks one of three handlers, with first and second cast to that
 * case's types. Kind 0 handles a bonus error: it passes null to a java.util.function consumer and
 * then shows the unknown-error dialog. Kind 1 wraps a claim response together with the clicked
 * benefit and hands it to the badges view model. Every other kind finishes the settings host if
 * there is one and shows the error's message in a dialog.
 */
package app.callbacks5;

import android.content.Context;

import com.alsabex.selfcare.noncircles.ui.velrivel.model.component.LoyaltyProgress;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dialog.DialogHelper;
import com.alsabex.selfcare.ui.fragment.BonusFragmentKt;
import com.alsabex.selfcare.v2.settings.view.IntlSettingsFragment;

import app.dashboard5.ErrorDialogs;
import app.loyalty2.BadgesViewModel;
import app.loyalty.ClaimResponse;

import app.settings.SettingsHost;
import java.util.function.Consumer;

public final class ErrorAwareConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public ErrorAwareConsumer(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Consumer consumer = (Consumer) this.first;
                BonusFragmentKt bonusFragmentKt = (BonusFragmentKt) this.second;
                // The throwable's details are not shown; the user sees only the generic
                // unknown-error message.
                Throwable error = (Throwable) obj;
                int flagNone = BonusFragmentKt.FLAG_NONE;
                // The consumer receives null here, so it must accept null for the error case.
                consumer.accept(null);
                DialogHelper.showErrorDialog(bonusFragmentKt.requireContext(), bonusFragmentKt.getString(R.string.dialog_error_message_unknown));
                return;
            case 1:
                BadgesViewModel badgesViewModel = (BadgesViewModel) this.first;
                BadgesViewModel.Intent intent2 = (BadgesViewModel.Intent) this.second;
                ClaimResponse claimResponse = (ClaimResponse) obj;
                // The intent must be a BenefitClick, otherwise this cast throws
                // ClassCastException.
                LoyaltyProgress.Data benefit = ((BadgesViewModel.Intent.BenefitClick) intent2).getBenefit();
                badgesViewModel.onDataLoaded(new BadgesViewModel.Result.ChallengeLoaded(benefit, claimResponse));
                return;
            default:
                SettingsHost settingsHost = (SettingsHost) this.first;
                IntlSettingsFragment intlSettingsFragment = (IntlSettingsFragment) this.second;
                Throwable throwable = (Throwable) obj;
                // A null host is skipped, and the dialog is still shown if the fragment has a
                // context.
                if (settingsHost != null) {
                    settingsHost.finish();
                }
                Context context = intlSettingsFragment.getContext();
                // Without a context no dialog is shown and the error goes no further.
                if (context != null) {
                    ErrorDialogs.errorDialog(context, throwable.getMessage()).show();
                    return;
                }
                return;
        }
    }
}
