package app.sphere.data

import app.sphere.SphereApi
import app.sphere.model.MoneyAmount

/** Checks the card products out through [sphereService] before the order is placed. */
class SphereCardOrderUseCase(val sphereService: SphereApi) {

    /** Outcome of the checkout; the amount is null when the checkout does not state one. */
    sealed class Result {
        class Success(val amount: MoneyAmount?) : Result()
    }
}
