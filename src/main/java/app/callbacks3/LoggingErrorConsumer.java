/*
 * Logs an error from a stream in one of three fixed formats chosen by the instance's kind: a debug
 * line under a token API tag, an error-level message, or a warning under the FIAM tag.
 */
package app.callbacks3;

import android.util.Log;

public final class LoggingErrorConsumer implements io.reactivex.functions.Consumer {
    public static final LoggingErrorConsumer ON_ERROR_LOG = new LoggingErrorConsumer(0);
    public static final LoggingErrorConsumer ON_ERROR_PRINT = new LoggingErrorConsumer(1);
    public static final LoggingErrorConsumer ON_ERROR_FIAM = new LoggingErrorConsumer(2);
    public final int kind;

    public LoggingErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object throwable) {
        if (kind == 0) {
            Throwable error = (Throwable) throwable;
            timber.log.Timber.tag("OneTimeTokenAPI").d("API Error" + error);
        } else if (kind == 1) {
            // Only the throwable's message is logged here, not its stack trace.
            timber.log.Timber.e(((Throwable) throwable).getMessage(), new Object[0]);
        } else {
            Log.w("FIAM.Headless", "Service fetch error: " + ((Throwable) throwable).getMessage());
        }
    }
}
