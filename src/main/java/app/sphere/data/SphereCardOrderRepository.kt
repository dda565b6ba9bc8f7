package app.sphere.data

import app.sphere.SphereApi
import app.sphere.model.SphereOrderConfirmation

/** Creates a card order, or updates the pending one, through [sphereService]. */
class SphereCardOrderRepository(val sphereService: SphereApi) {

    /** Outcome of a create or update call. */
    sealed class Result {
        class Confirmed(@JvmField val confirmation: SphereOrderConfirmation) : Result()
    }
}
