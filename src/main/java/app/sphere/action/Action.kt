package app.sphere.action

import app.sphere.model.SphereCheckOut
import com.alsabex.selfcare.v2.sphere.service.model.Card

/** What a Sphere card screen asks its flow to do next. */
sealed class Action {

    /** Ordering a card: for an existing [Card], or paying the [SphereCheckOut] cart. */
    sealed class Order : Action() {
        class CardOrder(@JvmField val card: Card) : Order()
        class CheckOut(@JvmField val checkOut: SphereCheckOut) : Order()
    }
}
