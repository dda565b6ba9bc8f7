/*
 * Lets the back key close the poll game result share sheet. On a back key down, it hides the
 * manager's bottom sheet if that sheet is expanded and consumes the event.
 */
package app.listeners6;

import android.view.KeyEvent;
import android.view.View;

import com.alsabex.selfcare.ui.bonus.pollgame.PollGameResultShareSheetManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class PollGameKeyListener implements View.OnKeyListener {

    public final PollGameResultShareSheetManager manager;

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        PollGameResultShareSheetManager pollGameResultShareSheetManager = this.manager;
        // Only the down event of the back key counts, and only once a bottomSheetBehavior exists.
        if (!(keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_DOWN || pollGameResultShareSheetManager.bottomSheetBehavior == null)) {
            // Only the expanded state is closed; collapsed, dragging or already hidden sheets fall
            // through to return false.
            if (pollGameResultShareSheetManager.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior bottomSheetBehavior = pollGameResultShareSheetManager.bottomSheetBehavior;
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        }
        // Returning false leaves the key event to the view's normal dispatch.
        return false;
    }

    public PollGameKeyListener(PollGameResultShareSheetManager pollGameResultShareSheetManager) {
        this.manager = pollGameResultShareSheetManager;
    }
}
