/*
 * A continuation with an empty coroutine context whose resumeWith ignores every result, success or
 * failure, so resuming it does nothing.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal object EmptyContinuation : Continuation<Any> {
    override val context: CoroutineContext get() = EmptyCoroutineContext
    override fun resumeWith(result: kotlin.Result<Any>) {
        // nothing
    }
}
