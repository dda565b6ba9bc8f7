/*
 * Loads a JSON resource from the classpath at the stored path, reads all of it as UTF-8 text and
 * parses it into a QuiltResponseV2 with the data source's Gson instance. All of this work happens
 * synchronously inside call(), on whatever thread invokes it. Only the finished value is handed to
 * RxJava, wrapped in an Observable that emits after one second, subscribed on the io scheduler and
 * observed on the Android main thread.
 */
package app.asset;

import com.alsabex.selfcare.v2.quiltV2.repo.model.QuiltResponseV2;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

public final class AssetJsonLoader implements Callable<Observable<QuiltResponseV2>> {

    public final QuiltDataSourceImpl dataSource;
    public final String apiPath;

    public AssetJsonLoader(QuiltDataSourceImpl quiltDataSourceImpl, String apiPath) {
        this.dataSource = quiltDataSourceImpl;
        this.apiPath = apiPath;
    }

    @Override
    public final Observable<QuiltResponseV2> call() throws IOException {
        QuiltDataSourceImpl quiltDataSourceImpl = this.dataSource;
        String str = this.apiPath;

        Intrinsics.checkNotNullParameter(quiltDataSourceImpl, "this$0");
        Intrinsics.checkNotNullParameter(str, "$apiPath");

        // parse the asset
        ClassLoader classLoader = QuiltDataSourceImpl.class.getClassLoader();
        Intrinsics.checkNotNull(classLoader);
        // getResourceAsStream returns null when no resource matches the path, and the check two
        // lines down then throws before any reader is built.
        InputStream resourceAsStream = classLoader.getResourceAsStream(str);
        Gson gson = quiltDataSourceImpl.gson;
        Intrinsics.checkNotNullExpressionValue(resourceAsStream, "assetStream");
        Charset charset = kotlin.text.Charsets.UTF_8;
        Reader inputStreamReader = new InputStreamReader(resourceAsStream, charset);
        BufferedReader bufferedReader = inputStreamReader instanceof BufferedReader ? (BufferedReader) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
        String json;
        try {
            StringWriter writer = new StringWriter();
            char[] buffer = new char[8192];
            // read returns -1 at end of stream, which ends the loop. Each pass writes only the
            // chars actually read, so a final partial fill of 100 chars appends 100, not 8192.
            for (int read = bufferedReader.read(buffer); read >= 0; read = bufferedReader.read(buffer)) {
                writer.write(buffer, 0, read);
            }
            json = writer.toString();
            Intrinsics.checkNotNullExpressionValue(json, "buffer.toString()");
        } catch (Throwable e1) {
            try {
                throw e1;
            } finally {
                kotlin.io.CloseableKt.closeFinally(bufferedReader, e1);
            }
        }
        // Success path: the reader is closed with no cause before parsing, so parse errors happen
        // after the stream is released.
        kotlin.io.CloseableKt.closeFinally(bufferedReader, null);
        Type type = new QuiltResponseWrapper().getType();

        return Observable.just((QuiltResponseV2) (!(gson instanceof Gson) ? gson.fromJson(json, type) : GsonInstrumentation.fromJson(gson, json, type))).delay(1L, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
