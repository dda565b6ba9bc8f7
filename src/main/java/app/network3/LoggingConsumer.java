/*
 * Logs Retrofit responses or errors from RxJava streams, with LOG_BODY and LOG_ERROR as the two
 * shared instances that pick the behaviour through kind.
 */
package app.network3;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

import io.reactivex.functions.Consumer;
import logging.AppLog;

public final class LoggingConsumer implements Consumer {
    public static final LoggingConsumer LOG_BODY = new LoggingConsumer(0);
    public static final LoggingConsumer LOG_ERROR = new LoggingConsumer(1);
    public final int kind;

    public LoggingConsumer(int kind) {
        this.kind = kind;
    }

    // Kind 0 logs a response's body, any other kind logs a throwable.
    @Override
    public final void accept(Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                ResponseBody responseBody = (ResponseBody) ((Response) obj).body();
                // string() reads the whole body and can throw IOException, which accept passes on;
                // a missing body is logged as null.
                String str = responseBody != null ? responseBody.string() : null;
                Object[] objArr = new Object[0];
                AppLog.logger.debug(str, objArr);
                return;
            default:
                // Any object reaching this branch must be a Throwable.
                AppLog.logger.error((Throwable) obj);
                return;
        }
    }
}
