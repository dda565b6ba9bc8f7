/*
 * Wraps a ServiceUseCase so BalanceViewModel reaches it as serviceHolder.useCase.
 */
package app.balance.viewmodel

import usecase.ServiceUseCase

class ServiceHolder constructor(val useCase: ServiceUseCase)
