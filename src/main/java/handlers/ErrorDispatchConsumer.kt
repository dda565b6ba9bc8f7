package handlers

import io.reactivex.functions.Consumer
import app.sphere.order.SphereOrderViewModel

/** Shared error callback: [kind] picks the handler run against [target]. */
class ErrorDispatchConsumer(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        when (kind) {
            14 -> (target as SphereOrderViewModel).onError(error)
            else -> throw IllegalStateException()
        }
    }
}
