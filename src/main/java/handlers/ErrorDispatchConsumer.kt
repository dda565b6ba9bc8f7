package handlers

import io.reactivex.functions.Consumer
import spherehook.SphereHookViewModel

/** Shared error callback: [kind] picks the handler run against [target]. */
class ErrorDispatchConsumer(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        when (kind) {
            14 -> (target as SphereHookViewModel).emit(SphereHookViewModel.State.Error(error))
            else -> throw IllegalStateException()
        }
    }
}
