package app.mapper

import app.sphere.data.SphereCardOrderUseCase
import app.sphere.model.SphereCheckOut
import io.reactivex.functions.Function

/** Maps a card checkout answer to the use case's result; the checkout states no amount. */
object CheckoutResponseMapper : Function<SphereCheckOut, SphereCardOrderUseCase.Result> {
    override fun apply(checkout: SphereCheckOut): SphereCardOrderUseCase.Result = SphereCardOrderUseCase.Result.Success(null)
}
