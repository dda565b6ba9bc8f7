package app.rx

import io.reactivex.Single
import util.ExponentialBackOffNullary

/** [source] retried up to [times] times with exponential back-off before an error goes on. */
fun <T> withRetry(times: Long, source: Single<T>): Single<T> =
    source.retryWhen(ExponentialBackOffNullary(times, source))
