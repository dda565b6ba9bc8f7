/*
 * Serves as an RxJava mapping function whose behaviour depends on an integer kind, with two
 * captured objects as that branch's context. The only handled kind, 1, takes a QuiltResponseV2 and
 * returns a deferred Observable built from a QuiltStoreTask. That task gets the response, the
 * repository's widget cache loader and the captured path. Any other kind throws
 * IllegalStateException, so callers must build it with kind 1 and matching object types.
 */
package app.mapping;

import app.quilt.QuiltRepository;
import app.quilt.QuiltStoreTask;
import app.ui.callbacks.ActionCallbacks;
import app.ui.listeners2.ResultMapper;

import com.alsabex.selfcare.v2.quiltV2.repo.WidgetCacheLoader;
import com.alsabex.selfcare.v2.quiltV2.repo.model.QuiltResponseV2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import io.reactivex.functions.Function;

public final class ChainedMapper implements Function {
    public final int kind;
    public final Object first;
    public final Object second;

    public ChainedMapper(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                QuiltRepository dataSource = (QuiltRepository) this.first;
                String path = (String) this.second;
                QuiltResponseV2 response = (QuiltResponseV2) obj;
                Intrinsics.checkNotNullParameter(dataSource, "this$0");
                Intrinsics.checkNotNullParameter(path, "$path");
                Intrinsics.checkNotNullParameter(response, "it");
                WidgetCacheLoader widgetCacheLoader = dataSource.widgetCacheLoader;
                Objects.requireNonNull(widgetCacheLoader);
                // Observable.defer runs the callable only on subscription, and again for each
                // subscriber, so nothing is stored merely by mapping.
                io.reactivex.Observable deferred = io.reactivex.Observable.defer((java.util.concurrent.Callable) new QuiltStoreTask(response, widgetCacheLoader, path));
                Intrinsics.checkNotNullExpressionValue(deferred, "defer {\n            Obse…              }\n        }");
                return deferred;
            default:
                throw new IllegalStateException();
        }
    }
}
