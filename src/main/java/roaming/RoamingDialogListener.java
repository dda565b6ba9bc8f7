package roaming;

import app.map.FragmentFactory;

/**
 * The roaming card dialog's buttons, picked by mode. Mode 0, "buy roaming pack": opens the roaming
 * purchase screen (3014) in the card's host activity when that activity creates screens.
 */
public final class RoamingDialogListener implements Runnable {

    /** Screen id of the roaming purchase screen in the dashboard's fragment factory. */
    private static final int ROAMING_PURCHASE_SCREEN = 3014;

    public final RoamingCardController controller;
    public final int mode;

    public RoamingDialogListener(RoamingCardController controller, int mode) {
        this.controller = controller;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0 && controller.context instanceof FragmentFactory) {
            ((FragmentFactory) controller.context).createFragment(ROAMING_PURCHASE_SCREEN, false, null);
        }
    }
}
