package app.callbacks2

import service.ChurnService

/**
 * Carries the churn service it is given and holds no other state.
 */
class ServiceWrapper(val service: ChurnService)
