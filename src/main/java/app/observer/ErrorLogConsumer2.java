/*
 * Implements an RxJava Consumer whose caseId picks one of four logging actions in accept. The four
 * shared constants fix caseIds 0 to 3. Cases 0 and 2 pass the Throwable to AppLog.logger, and case
 * 1 adds a fixed message through AppLog.e.
 */
package app.observer;

import analytics.AnalyticsLogger;
import logging.AppLog;
import io.reactivex.functions.Consumer;

// caseId selects which log message the consumer writes.
public final class ErrorLogConsumer2 implements Consumer {

    public final int caseId;

    public ErrorLogConsumer2(int caseId) {
        this.caseId = caseId;
    }

    public static final ErrorLogConsumer2 LOG_ERROR = new ErrorLogConsumer2(0);
    public static final ErrorLogConsumer2 LOG_LIKED_ARTICLES_FAILURE = new ErrorLogConsumer2(1);
    public static final ErrorLogConsumer2 LOG_LEGACY_DASHBOARD_ERROR = new ErrorLogConsumer2(2);
    public static final ErrorLogConsumer2 LOG_RATE_LIMIT = new ErrorLogConsumer2(3);

    @Override
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                AppLog.logger.error((Throwable) obj);
                return;
            case 1:
                AppLog.e((Throwable) obj, "getLikedEventArticles() failed");
                return;
            case 2:
                AppLog.logger.error((Throwable) obj);
                return;
            // Any caseId outside 0 to 2 lands here, so the emitted value must be a Boolean; a
            // Throwable would fail the cast.
            default:
                AnalyticsLogger.log("App foreground rate limited ? : " + ((Boolean) obj));
                return;
        }
    }
}
