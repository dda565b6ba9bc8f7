package consumers;

import io.reactivex.functions.Consumer;

import logging.AppLog;

/** Rx error callback for background work whose failure only needs logging. */
public final class ErrorConsumer implements Consumer<Throwable> {

    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public void accept(Throwable throwable) {
        AppLog.logger.error(throwable);
    }
}
