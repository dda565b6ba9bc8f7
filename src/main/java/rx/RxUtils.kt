package rx

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/** Rx helpers shared by the mappers. */
object RxUtils {
    /** Runs [source] on the IO scheduler and delivers it on the main thread. */
    @JvmStatic
    fun <T : Any> wrap(source: Observable<T>): Observable<T> =
        source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Subscribes to [source] on the IO scheduler, after [delayMillis], and delivers the result or
     * the error on the main thread.
     */
    @JvmStatic
    fun <T : Any> subscribe(source: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit, delayMillis: Long = 0L): Disposable =
        source.delaySubscription(delayMillis, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onSuccess, onError)

    /** Adds [disposable] to [disposables], so it is disposed with them. */
    @JvmStatic
    fun addTo(disposable: Disposable, disposables: CompositeDisposable): Disposable {
        disposables.add(disposable)
        return disposable
    }
}
