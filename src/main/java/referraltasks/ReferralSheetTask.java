package referraltasks;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.referral.ui.ReferralSheetBinder;

/** A step posted to the referral share sheet; kind 1 hides the sheet once a share target was picked. */
public final class ReferralSheetTask implements Runnable {
    public final ReferralSheetBinder binder;
    public final int kind;

    public ReferralSheetTask(ReferralSheetBinder binder, int kind) {
        this.binder = binder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && binder.bottomSheetBehavior != null) {
            binder.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
