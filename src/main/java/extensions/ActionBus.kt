package extensions

import actions.ShopActions
import androidx.lifecycle.LifecycleOwner
import io.reactivex.subjects.PublishSubject

/** The shop action bus: screens publish their [ShopActions]; shop rows subscribe to [actions] and call them. */
object ShopActionBus {
    @JvmField val actions: PublishSubject<ShopActions> = PublishSubject.create()

    /** Publishes the screen's handlers; [owner] is the screen they belong to. */
    fun register(handlers: ShopActions, owner: LifecycleOwner) = actions.onNext(handlers)
}

/** The shop action bus as seen from [owner]. */
fun actionBus(owner: LifecycleOwner): ShopActionBus = ShopActionBus
