package rxsubscribe

import app.util3.AppUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/** Subscribes with work on io and results on the main thread, retrying as [AppUtils.subscribeOnMain] does. */
fun <T> Observable<T>.subscribeOnMain(onNext: (T) -> Unit, onError: (Throwable) -> Unit, windowStart: Long): Disposable =
    AppUtils.subscribeOnMain(this, onNext, onError, windowStart)
