/*
 * RxJava Consumer that either logs a Throwable through AppLog.logger or ignores its input,
 * depending on kind.
 */
package app.rx;

import io.reactivex.functions.Consumer;

import logging.AppLog;

public final class ErrorConsumer
        implements Consumer {

    /**
     * Kind 0, the only kind that logs.
     */
    public static final ErrorConsumer LOG_INSTANCE = new ErrorConsumer(0);

    /**
     * Kind 1, which falls to the default branch and does nothing.
     */
    public static final ErrorConsumer IGNORE_INSTANCE = new ErrorConsumer(1);
    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default:
                return;
            case 0:
                // The input must be a Throwable or the cast throws.
                Throwable throwable = (Throwable) object;
                AppLog.logger.error(throwable);
                return;
        }
    }
}
