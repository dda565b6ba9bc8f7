/*
 * Handles a Throwable from an RxJava stream. Mode 0 logs it through AppLog.logger, and any other
 * mode only casts and drops it. A non-Throwable value throws ClassCastException in either mode.
 */
package app.callbacks;

import logging.AppLog;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {

    public static final ErrorConsumer LOG_ERRORS = new ErrorConsumer(0);
    public static final ErrorConsumer IGNORE_ERRORS = new ErrorConsumer(1);


    public final int mode;

    @Override
    public final void accept(Object throwable) {
        switch (this.mode){
            case 0:
                AppLog.logger.error((Throwable) throwable);
                return;
            default:
                Throwable error = (Throwable) throwable;
        }
    }

    public ErrorConsumer(int mode) {
        this.mode = mode;
    }
}
