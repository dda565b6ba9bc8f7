package observer;

import app.util2.DashboardUtils;
import io.reactivex.functions.Consumer;

/**
 * Handles a failed request for the screen it was made for; {@code kind} says which. Kind 8: the
 * bonus screen's poll-result share image could not be made, logged as a share failure.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final Object target;
    public final int kind;

    public ErrorConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        switch (kind) {
            case 8:
                timber.log.Timber.e(error);
                DashboardUtils.logInstrumentationEvent("pollingGameShareFailure", null, "", String.valueOf(error.getMessage()), 0);
                return;
            default:
                throw new IllegalStateException();
        }
    }
}
