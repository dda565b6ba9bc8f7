package util

import app.dashboard5.ResumeRetryFunction
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * Single.retryWhen handler: the app's retry policy for [source] ([ResumeRetryFunction], up to
 * [retries] tries), typed for Kotlin callers.
 */
class ExponentialBackOffNullary(retries: Long, source: Single<*>) : Function<Flowable<Throwable>, Publisher<*>> {

    private val policy = ResumeRetryFunction(retries, source)

    override fun apply(errors: Flowable<Throwable>): Publisher<*> = policy.apply(errors) as Publisher<*>
}
