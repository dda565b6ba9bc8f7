/*
 * Reports an applied promo code. While the PromoCodeFragment's activity is alive, it opens a
 * dialog with the result's title and description and a success button, whose action leaves the
 * screen through the activity's back press.
 */
package app.callbacks5;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dialog.DialogHelper;
import com.alsabex.selfcare.ui.fragment.PromoCodeFragment;

import app.model.PromoResult;

public final class PromoAppliedRunnable implements Runnable {
        public final PromoCodeFragment fragment;
        public final PromoResult promoModel;

        public PromoAppliedRunnable(PromoCodeFragment promoCodeFragment, PromoResult promoResult) {
            this.fragment = promoCodeFragment;
            this.promoModel = promoResult;
        }

        @Override
        public final void run() {
            Fragment fragment2 = this.fragment;
            PromoResult promoResult = this.promoModel;
            Activity activity = fragment2.getActivity();
            if (!(activity == null || activity.isFinishing())) {
                // The action uses requireActivity, which throws IllegalStateException if the
                // fragment is detached by the time the action runs.
                DialogHelper.showDialog(fragment2.getActivity(), promoResult.title, promoResult.description, fragment2.getString(R.string.promo_applied_success), () -> fragment2.requireActivity().onBackPressed(), true);
            }
        }
    }
