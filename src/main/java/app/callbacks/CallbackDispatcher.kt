package app.callbacks

import app.handlers.UnlockPinViewModel
import com.alsabex.selfcare.v2.sphere.service.model.Card
import io.reactivex.functions.Consumer

/** Success consumer picked by [kind]: 19 shows the card an unlock returned on its UnlockPinViewModel. */
class CallbackDispatcher(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            19 -> (target as UnlockPinViewModel).data.value = value as Card
            else -> throw IllegalStateException("No callback for kind $kind")
        }
    }
}
