package app.dispatch4

import kotlinx.coroutines.ThreadContextElement as ThreadStateElement
import kotlin.coroutines.CoroutineContext

/**
 * Holds a context with two same-length arrays, one of thread context elements and one of untyped
 * slots, plus a cursor that starts at 0.
 */
class ResumeBuffer(@JvmField val context: CoroutineContext, size: Int) {
    @JvmField
    val continuations = arrayOfNulls<ThreadStateElement<Any?>>(size)
    @JvmField
    val slots = arrayOfNulls<Any>(size)
    @JvmField
    var index = 0
}
