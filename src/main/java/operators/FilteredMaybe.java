package operators;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/** The success value of a Single when it passes predicate; empty otherwise. */
public final class FilteredMaybe<T> extends Maybe<T> {
    public final SingleSource<T> source;
    public final Predicate<? super T> predicate;

    public FilteredMaybe(SingleSource<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        Single.wrap(source).filter(predicate).subscribe(observer);
    }

    /** The kept value turned by mapper. */
    public final <R> Maybe<R> mapResult(Function<? super T, ? extends R> mapper) {
        return map(mapper);
    }
}
