package helpers

import io.reactivex.Observable
import schedulers.applyObservableSchedulersRetry

/** Rx chains the discover screens build in one call. */
object RxHelpers {
    /**
     * [source] subscribed on io, observed on main, retried up to [retries] times; [label] names
     * the chain and is not used otherwise.
     */
    @JvmStatic
    fun <T> applySchedulersRetry(retries: Long, source: Observable<T>, label: String): Observable<T> =
        source.compose(applyObservableSchedulersRetry(retries))
}
