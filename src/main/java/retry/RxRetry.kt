package retry

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

/** retryWhen handlers for the article screens. */
object RxRetry {
    /** Retries a failed call up to [maxRetries] times, [delaySeconds] apart; the last error then passes on. */
    @JvmStatic
    fun retryWithDelay(delaySeconds: Long, maxRetries: Int): Function<Flowable<Throwable>, Publisher<*>> =
        Function { errors ->
            errors.zipWith(Flowable.range(1, maxRetries + 1), io.reactivex.functions.BiFunction<Throwable, Int, Pair<Throwable, Int>> { e, n -> Pair(e, n) })
                .flatMap { (error, attempt) ->
                    if (attempt > maxRetries) Flowable.error<Long>(error)
                    else Flowable.timer(delaySeconds, TimeUnit.SECONDS)
                }
        }
}
