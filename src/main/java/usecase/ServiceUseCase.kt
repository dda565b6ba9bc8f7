package usecase

import io.reactivex.Single
import model.ServiceRequest
import model.ServiceResult

/** The balance service's use case, carried by the balance view model's service holder. */
interface ServiceUseCase {
    fun execute(request: ServiceRequest): Single<ServiceResult>
}
