package rx

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Rx helpers shared by the mappers. */
object RxUtils {
    /** Runs [source] on the IO scheduler and delivers it on the main thread. */
    @JvmStatic
    fun <T : Any> wrap(source: Observable<T>): Observable<T> =
        source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
