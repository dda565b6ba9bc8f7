package usecase

/** The balance service's use case, carried by the balance view model's service holder. */
interface ServiceUseCase
