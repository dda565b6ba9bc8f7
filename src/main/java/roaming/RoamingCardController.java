package roaming;

import android.content.Context;

/** Drives the dashboard roaming card: its taps open dialogs in the card's screen context. */
public final class RoamingCardController {

    public final Context context;

    public RoamingCardController(Context context) {
        this.context = context;
    }
}
