package app.activity;

import android.app.Activity;

/** Activity state checks used before showing UI over an activity. */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** True when there is no activity or it is finishing or already destroyed. */
    public static boolean isInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
