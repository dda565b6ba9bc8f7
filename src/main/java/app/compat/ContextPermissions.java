package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * The ContextCompat calls as the dashboard cards name them: colours and drawables of the
 * context's theme.
 */
public final class ContextPermissions {
    /** Guards the drawable loads that cards make from several threads. */
    public static final Object LOCK = new Object();

    private ContextPermissions() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /** Drawable loading of ContextCompat. */
    public static final class DrawableLoader {
        private DrawableLoader() {
        }

        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
