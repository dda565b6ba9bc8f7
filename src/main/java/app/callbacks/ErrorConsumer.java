package app.callbacks;

import logging.AppLog;
import reactive.Consumer2;

/**
 * Mode 0 logs the Throwable. Any other mode casts it and drops it without logging.
 */
public final class ErrorConsumer implements Consumer2 {

    public static final ErrorConsumer LOG_ERRORS = new ErrorConsumer(0);
    public static final ErrorConsumer IGNORE_ERRORS = new ErrorConsumer(1);


    public final int mode;

    @Override
    public final void accept(Object obj) {
        switch (this.mode){
            case 0:
                AppLog.DEFAULT.error((Throwable) obj);
                return;
            default:
                Throwable error = (Throwable) obj;
        }
    }

    public ErrorConsumer(int mode) {
        this.mode = mode;
    }
}
