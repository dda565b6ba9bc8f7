package rx

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import java.util.concurrent.TimeUnit

/** Holds back a Single's result for [delayMillis] milliseconds. */
class DelayTransformer<T>(private val delayMillis: Long) : SingleTransformer<T, T> {
    override fun apply(upstream: Single<T>): SingleSource<T> = upstream.delay(delayMillis, TimeUnit.MILLISECONDS)
}
