package app.display;

import android.content.Context;

/** Screen metrics helpers. */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** The screen height in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
