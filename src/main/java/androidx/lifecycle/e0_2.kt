package androidx.lifecycle

import app.dashboard5.ObserveOnTransformer
import app.dashboard5.SingleRetryTransformer
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleTransformer

/**
 * App helpers that the shrinker merged into this package: the network call wrapper (io thread,
 * results on the main thread, retries).
 */
object e0_2 {

    /** Runs [single] on io, delivers on the main thread and retries failures [retries] times. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> d(retries: Long, single: Single<T>): Single<T> =
        single.compose(SingleRetryTransformer(retries) as SingleTransformer<T, T>)

    /** Runs [observable] on io, delivers on the main thread and retries failures [retries] times. */
    @JvmStatic
    fun <T> d(retries: Long, observable: Observable<T>): Observable<T> =
        observable.compose(ObserveOnTransformer<T>(retries))
}
