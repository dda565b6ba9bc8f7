package retry

import io.reactivex.functions.BiFunction

/**
 * Pairs an item of a retried stream with its attempt number and passes the number on; used when
 * zipping with a range to bound how many times a failed call is retried.
 */
object RetryZipper : BiFunction<Any, Long, Long> {
    override fun apply(item: Any, attempt: Long): Long = attempt
}
