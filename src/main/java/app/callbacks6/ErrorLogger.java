/*
 * Logs RxJava error values through Timber, at debug level for case 0 and at error level for every
 * other case. The two static instances are shared ready-made consumers, one for each level.
 */
package app.callbacks6;

import com.alsabex.selfcare.v2.settings.view.RoamingUpdateFragment;

/**
 * Consumer that logs the received throwable.
 */
public final class ErrorLogger implements io.reactivex.functions.Consumer {
    public static final ErrorLogger logErrorConsumer = new ErrorLogger(0);
    public static final ErrorLogger fragmentErrorConsumer = new ErrorLogger(1);
    public final int caseIndex;

    public ErrorLogger(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final void accept(Object p) {
        switch (caseIndex) {
            case 0:
                // Both branches cast p to Throwable, so any other value fails with
                // ClassCastException.
                final Throwable throwable = (Throwable) p;
                timber.log.Timber.d(throwable);
                break;
            default:
                final Throwable throwable2 = (Throwable) p;
                final int r_CONFIRM = RoamingUpdateFragment.REQUEST_CODE_CONFIRM;
                timber.log.Timber.e(throwable2);
                break;
        }
    }
}
