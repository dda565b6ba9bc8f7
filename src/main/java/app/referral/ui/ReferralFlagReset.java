/*
 * RxJava Action that, when run, sets the referrals view model's copyButtonDisabled value to false.
 */
package app.referral.ui;

import com.alsabex.selfcare.ui.referrals.ReferralsViewModel;

public final class ReferralFlagReset implements io.reactivex.functions.Action {
    public final ReferralsViewModel viewModel;

    public ReferralFlagReset(ReferralsViewModel referralsViewModel) {
        this.viewModel = referralsViewModel;
    }

    @Override
    public final void run() {
        ReferralsViewModel viewModel = this.viewModel;
        viewModel.copyButtonDisabled.setValue(Boolean.FALSE);
    }
}
