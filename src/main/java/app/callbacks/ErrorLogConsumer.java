/*
 * Logs a failed RxJava stream's Throwable through AppLog.e with a fixed message picked by mode.
 * Mode 0 tags the failure as requestFilteredEvents, and any other mode as getFilteredEvents.
 */
package app.callbacks;

import com.alsabex.selfcare.noncircles.ui.fragment.NCLEventDiscoverFragment;

import logging.AppLog;
import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {

    public static final ErrorLogConsumer REQUEST_LOGGER = new ErrorLogConsumer(0);
    public static final ErrorLogConsumer FILTER_LOGGER = new ErrorLogConsumer(1);

    public final int mode;

    @Override
    public final void accept(Object throwable) {
        switch (mode){
            case 0:
                AppLog.e((Throwable) throwable, "requestFilteredEvents() failed");
                return;
            default:
                Throwable error = (Throwable) throwable;
                // The value read here is not used, and logging goes ahead the same.
                int emptyInt = NCLEventDiscoverFragment.EMPTY_INT;
                AppLog.e(error, "getFilteredEvents() failed");
                return;
        }
    }

    public ErrorLogConsumer(int mode) {
        this.mode = mode;
    }
}
