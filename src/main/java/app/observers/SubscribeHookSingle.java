package app.observers;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * The subscribe hook of a Single (doOnSubscribe): the screens subscribe through {@link HookObserver}.
 */
public final class SubscribeHookSingle {

    private SubscribeHookSingle() {
    }

    /**
     * Runs onSubscribe with the upstream Disposable before passing it down. If the hook throws, the
     * upstream is disposed and the downstream gets the error instead of any value.
     */
    public static final class HookObserver<T> implements SingleObserver<T> {
        public final SingleObserver<? super T> downstream;
        public final Consumer<? super Disposable> onSubscribe;
        public boolean done;

        public HookObserver(SingleObserver<? super T> downstream, Consumer<? super Disposable> onSubscribe) {
            this.downstream = downstream;
            this.onSubscribe = onSubscribe;
        }

        @Override
        public void onSubscribe(Disposable d) {
            try {
                onSubscribe.accept(d);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                done = true;
                d.dispose();
                EmptyDisposable.error(ex, downstream);
                return;
            }
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            if (done) {
                return;
            }
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }
            downstream.onError(e);
        }
    }
}
