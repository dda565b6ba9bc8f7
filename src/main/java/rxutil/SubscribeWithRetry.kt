package rxutil

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Runs this call on the io thread with the app's retry policy for [retries], and hands the answer
 * or the final error to the callbacks on the main thread.
 */
fun <T : Any> Single<T?>.subscribeWithRetry(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit, retries: Long): Disposable =
    SingleOperators.withAttempts(retries, this, "source is null")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onSuccess(it!!) }, onError)
