package app.ekyc2

import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Scheduler helpers for the card order screens. */
object RxTransformers {
    /** Runs a Single on the io scheduler and delivers its result on the main thread. */
    fun <T> singleSchedulers(): SingleTransformer<T, T> =
        SingleTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
}
