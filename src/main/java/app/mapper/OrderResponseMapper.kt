package app.mapper

import app.sphere.data.SphereCardOrderRepository
import app.sphere.model.SphereOrderConfirmation
import io.reactivex.functions.Function

/** Maps a created or updated card order to the repository's result. */
object OrderResponseMapper : Function<SphereOrderConfirmation, SphereCardOrderRepository.Result> {
    override fun apply(confirmation: SphereOrderConfirmation): SphereCardOrderRepository.Result =
        SphereCardOrderRepository.Result.Confirmed(confirmation)
}
