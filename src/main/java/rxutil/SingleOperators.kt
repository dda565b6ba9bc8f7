package rxutil

import app.dashboard5.FlowableRetryTransformer
import io.reactivex.Single
import java.util.Objects

/** Helpers for Singles the app builds. */
object SingleOperators {

    /**
     * [source] with the app's retry policy for [retries] (see [FlowableRetryTransformer]); a null
     * source throws NullPointerException with [message].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> withAttempts(retries: Long, source: Single<T>?, message: String): Single<T> {
        Objects.requireNonNull(source, message)
        return source!!.compose(FlowableRetryTransformer(retries)) as Single<T>
    }
}
