/*
 * Runnable that, for kind 0, shows a dialog on the bonus fragment's activity using the promo
 * result's title and message and the promo-applied success text. The callback it passes to the
 * dialog calls refreshData(false) on the fragment. Any other kind throws IllegalStateException.
 */
package app.callbacks5;

import android.app.Activity;

import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dialog.DialogHelper;
import com.alsabex.selfcare.ui.fragment.BonusFragment;

import app.model.PromoResult;

public final class ActionRunnable implements Runnable {
    /**
     * kind picks the branch in run; for kind 0, first must be a BonusFragment and second a
     * PromoResult, or the casts throw ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BonusFragment bonusFragment = (BonusFragment) this.first;
                PromoResult promoResult = (PromoResult) this.second;
                String str = BonusFragment.TAG;
                Activity activity = bonusFragment.getActivity();
                // Nothing is shown when the result is null, when the fragment returns no activity,
                // or when that activity is finishing.
                if (promoResult != null && activity != null && !activity.isFinishing()) {
                    DialogHelper.showDialog(activity, promoResult.title, promoResult.message, activity.getString(R.string.promo_applied_success), () -> bonusFragment.refreshData(false), true);
                    return;
                }
                return;
            default:
                throw new IllegalStateException();
        }
    }
}
