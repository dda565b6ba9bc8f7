package orders

import app.sphere.model.SphereOrderConfirmation

/** How placing a card order ended. */
sealed class OrderResult {
    /** The order went through; [confirmation] is the backend's answer, when it sent one. */
    class Success(@JvmField val confirmation: SphereOrderConfirmation?) : OrderResult()
}
