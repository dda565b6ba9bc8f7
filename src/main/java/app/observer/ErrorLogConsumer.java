/*
 * Offers two shared Consumer instances that log a received Throwable at error level through
 * Timber, with no other effect.
 */
package app.observer;

/**
 * Logs every received throwable.
 */
public final class ErrorLogConsumer implements io.reactivex.functions.Consumer {
    public static final ErrorLogConsumer LOGGER_PRIMARY = new ErrorLogConsumer(0);
    public static final ErrorLogConsumer LOGGER_SECONDARY = new ErrorLogConsumer(1);
    public final int kind;

    public ErrorLogConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object o) {
        // Kind 0 and every other kind take the same path, so the two shared instances behave
        // identically.
        switch (this.kind) {
            case 0: {
                Throwable throwable = (Throwable) o;
                timber.log.Timber.e(throwable);
                return;
            }
            default: {
                Throwable throwable = (Throwable) o;
                timber.log.Timber.e(throwable);
                return;
            }
        }
    }
}
