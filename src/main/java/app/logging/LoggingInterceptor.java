package app.logging;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/**
 * Logs each request of the default client as it leaves ("--> METHOD url") and its answer
 * ("<-- code url (ms)") under the "Network" tag.
 */
public final class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Timber.tag("Network").d("--> %s %s", request.method(), request.url());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long millis = (System.nanoTime() - start) / 1_000_000L;
        Timber.tag("Network").d("<-- %d %s (%d ms)", response.code(), request.url(), millis);
        return response;
    }
}
