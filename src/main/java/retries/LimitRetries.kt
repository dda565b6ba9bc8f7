package retries

import io.reactivex.Flowable

/**
 * retryWhen handler: resubscribes after each of the first [times] errors, then passes the next
 * error on.
 */
fun limitRetries(times: Long, errors: Flowable<Throwable>): Flowable<Long> =
    errors.zipWith(Flowable.rangeLong(1, times + 1)) { error, attempt ->
        if (attempt > times) throw error else attempt
    }
