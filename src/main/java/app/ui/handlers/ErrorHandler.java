/*
 * Logs errors from Rx streams in a way chosen by kind; the three shared instances cover kinds 0, 1
 * and 2, and every branch casts the value to Throwable. Kinds 0 and 1 log through Timber, kind 0
 * with a fixed message about curated events, while every other kind writes an Android log warning.
 */
package app.ui.handlers;

import android.util.Log;

import com.alsabex.selfcare.noncircles.ui.fragment.NCLCuratedEventsFragment;

import io.reactivex.functions.Consumer;

/**
 * Error consumer whose behaviour is selected by {@link #kind}.
 */
public final class ErrorHandler implements Consumer {
    public static final ErrorHandler CURATED_EVENTS = new ErrorHandler(0);
    public static final ErrorHandler ANALYTICS = new ErrorHandler(1);
    public static final ErrorHandler CACHE_WRITE = new ErrorHandler(2);
    public final int kind;
    public ErrorHandler(int kind) { this.kind = kind; }

    @Override
    public final void accept(Object value) {
        switch(kind) {
        case 0:
            Throwable throwable = (Throwable) value;
            int i = NCLCuratedEventsFragment.requestCode;
            timber.log.Timber.e(throwable, "getCuratedEvents failed");
            break;
        case 1:
            Throwable ex = (Throwable) value;
            timber.log.Timber.e(ex);
            break;
        default:
            // Only getMessage() is logged here, so the stack trace is dropped and a null message
            // prints as the text null.
            Log.w("FIAM.Headless", "Cache write error: " + ((Throwable) value).getMessage());
            break;
        }
    }
}
