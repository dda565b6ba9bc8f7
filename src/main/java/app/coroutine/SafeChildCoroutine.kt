/*
 * Wraps a continuation in ContinuationWrapper and changes only how a child's cancellation is
 * answered.
 */
package app.coroutine

import app.dispatch4.ContinuationWrapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.internal.ChildCancelledException

internal class SafeChildCoroutine<T>(context: CoroutineContext, continuation: Continuation<T>) : ContinuationWrapper<T>(context, continuation) {
    // A child cancelled with ChildCancelledException does not cancel this coroutine
    override fun childCancelled(e: Throwable): Boolean {
        // A ChildCancelledException returns true without reaching cancelImpl; any other throwable
        // goes to cancelImpl, and its result is returned.
        if (e is ChildCancelledException) {
            return true
        }
        return cancelImpl(e)
    }
}
