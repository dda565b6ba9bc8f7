/*
 * Wraps a downstream SingleObserver so that it receives this wrapper as its Disposable and gets
 * the terminal signal before onTerminate runs. onSubscribe has to arrive first to set upstream,
 * because dispose and isDisposed delegate to it.
 */
package singles;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Passes a Single's result on to downstream, then runs onTerminate once, after either onSuccess or
 * onError (doAfterTerminate). A failing onTerminate goes to RxJavaPlugins.onError.
 */
public final class TerminatingObserver<T> implements SingleObserver<T>, Disposable {
    public final SingleObserver<? super T> downstream;
    public final Action onTerminate;
    public Disposable upstream;

    public TerminatingObserver(SingleObserver<? super T> downstream, Action onTerminate) {
        this.downstream = downstream;
        this.onTerminate = onTerminate;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // validate rejects a second subscription once upstream is set, so downstream is subscribed
        // only once.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onSuccess(T value) {
        // Downstream is notified first, so onTerminate runs only after downstream's handler
        // returns.
        downstream.onSuccess(value);
        terminated();
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
        terminated();
    }

    private void terminated() {
        try {
            onTerminate.run();
        } catch (Throwable ex) {
            // Fatal errors are rethrown. Other errors go to the global plugin handler, because
            // downstream has already received its terminal signal.
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
