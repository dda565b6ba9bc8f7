/*
 * Extends a queued channel send so that an element removed before delivery is passed to the
 * onUndelivered callback, instead of being dropped silently.
 */
package app.coroutines.channel

import fr.CallHelper
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException
import l20.ResumableContinuation

class SendWithUndeliveredHandler<E>(
    element: E,
    cont: ResumableContinuation<Unit>,
    @JvmField val onUndelivered: (E) -> Unit
) : QueuedSend<E>(element, cont) {
    override fun remove(): Boolean {
        if (!super.remove()) return false
        callUndeliveredHandler()
        return true
    }

    override fun callUndeliveredHandler() {
        val context = cont.context
        // A throwing callback does not propagate here; the caught exception is returned and then
        // routed through CallHelper with the continuation's context.
        val exception = onUndelivered.callUndeliveredElementCatchingException(element, null)
        if (exception != null) {
            CallHelper.handleException(context, exception)
        }
    }
}
