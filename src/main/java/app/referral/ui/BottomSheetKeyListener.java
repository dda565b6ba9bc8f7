/*
 * Key listener for the referral sheet that consumes a back key-down only while the sheet's
 * BottomSheetBehavior is expanded. In every other case it returns false, so the view's normal key
 * handling goes on.
 */
package app.referral.ui;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetKeyListener implements View.OnKeyListener {
    public final ReferralSheetBinder sheet;

    public BottomSheetKeyListener(ReferralSheetBinder referralSheetBinder) {
        this.sheet = referralSheetBinder;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        ReferralSheetBinder sheet = this.sheet;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The matching key-up is never consumed, and a null behavior counts as not expanded.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                BottomSheetBehavior behavior = sheet.bottomSheetBehavior;
                // Back press hides an expanded sheet instead of closing the screen
                if (behavior != null && behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    return true;
                }
            }
        }
        return false;
    }
}
