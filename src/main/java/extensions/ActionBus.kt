package extensions

import actions.ShopActions
import androidx.lifecycle.LifecycleOwner
import io.reactivex.subjects.BehaviorSubject

/**
 * The shop action bus: screens publish their [ShopActions]; shop rows subscribe to [actions] and call them. A row
 * bound after its screen registered still gets the latest handlers.
 */
object ShopActionBus {
    @JvmField val actions: BehaviorSubject<ShopActions> = BehaviorSubject.create()

    /** Publishes the screen's handlers; [owner] is the screen they belong to. */
    fun register(handlers: ShopActions, owner: LifecycleOwner) = actions.onNext(handlers)
}

/** The shop action bus as seen from [owner]. */
fun actionBus(owner: LifecycleOwner): ShopActionBus = ShopActionBus
