package app.rx

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.schedulers.Schedulers

/** Runs an API stream on the io scheduler. */
object RxTransformer : ObservableTransformer<Any?, Any?> {
    override fun apply(upstream: Observable<Any?>): ObservableSource<Any?> = upstream.subscribeOn(Schedulers.io())
}
