/*
 * Abstract base for coroutine dispatchers that also implement Delay; its invokeOnTimeout override
 * only calls the default Delay implementation.
 */
package app.dispatch3

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
abstract class DelayedDispatcher : CoroutineDispatcher(), Delay {

  override fun invokeOnTimeout(
    timeMillis: Long,
    block: Runnable,
    context: CoroutineContext,
  ): DisposableHandle = super.invokeOnTimeout(timeMillis, block, context)
}
