package app.coroutine

import kotlin.coroutines.CoroutineContext

// Carries a throwable next to a context that all operations are delegated to.
internal class ThrowableContext(
    @JvmField val throwable: Throwable,
    @JvmField val context: CoroutineContext
) : CoroutineContext {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = context[key]
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        context.fold(initial, operation)

    /**
     * plus and minusKey return the wrapped context's result, so the throwable is not carried into
     * it.
     */
    override fun plus(context: CoroutineContext): CoroutineContext = this.context.plus(context)
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = context.minusKey(key)
}
