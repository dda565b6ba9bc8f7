package handlers

import com.alsabex.selfcare.v2.sphere.service.model.User
import io.reactivex.functions.Consumer
import app.sphere.order.SphereOrderViewModel

/** Shared success callback: [kind] picks the handler run against [target]. */
class SuccessDispatchConsumer(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // The loaded Sphere user replaces the pre-hook's one.
            9 -> (target as SphereOrderViewModel).user = value as User
            else -> throw IllegalStateException()
        }
    }
}
