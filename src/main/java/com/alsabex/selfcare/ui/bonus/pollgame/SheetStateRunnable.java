package com.alsabex.selfcare.ui.bonus.pollgame;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Posted to the poll-result share sheet to change its state; kind 3 closes it (Back while it is
 * open).
 */
public final class SheetStateRunnable implements Runnable {
    public final PollGameResultShareSheetManager manager;
    public final int kind;

    public SheetStateRunnable(PollGameResultShareSheetManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        BottomSheetBehavior behavior = manager.bottomSheetBehavior;
        if (kind == 3 && behavior != null) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
