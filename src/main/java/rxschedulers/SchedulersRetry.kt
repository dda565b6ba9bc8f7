package rxschedulers

import io.reactivex.Observable
import schedulers.applyObservableSchedulersRetry

/** Puts a call on the io thread, with results on the main thread and failures retried. */
object SchedulersRetry {

    /** [description] names the call for the caller's reading only. */
    @JvmStatic
    fun <T> applyObservableSchedulersRetry(retries: Long, observable: Observable<T>, description: String): Observable<T> =
        observable.compose(applyObservableSchedulersRetry<T>(retries))
}
