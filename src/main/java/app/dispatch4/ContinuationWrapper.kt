/*
 * Runs as a coroutine that hands its final state to a wrapped continuation. afterResume resumes
 * that continuation directly, and afterCompletion resumes it through its intercepted form with
 * cancellable resumption. Both pass the state through AppUtils.unwrapResult first. The caller
 * frame is the wrapped continuation, so stack-frame walks carry on into it.
 */
package app.dispatch4

import app.util3.AppUtils
import coroutines.CoroutineBase
import dispatch.resumeCancellableWith
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import intrinsics.CallHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine that hands its final state back to the wrapped continuation.
 */
open class ContinuationWrapper<T>(
    context: CoroutineContext,
    @JvmField val continuation: Continuation<T>
) : CoroutineBase<T>(context, true, true), CoroutineStackFrame {
    final override val callerFrame: CoroutineStackFrame?
        get() = continuation as? CoroutineStackFrame

    final override fun isScoped(): Boolean = true

    override fun afterResume(state: Any?) {
        continuation.resumeWith(AppUtils.unwrapResult(state, continuation))
    }

    override fun afterCompletion(state: Any?) {
        resumeCancellableWith(CallHelper.intercepted(continuation), AppUtils.unwrapResult(state, continuation))
    }
}
