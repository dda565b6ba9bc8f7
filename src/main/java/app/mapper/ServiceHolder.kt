package app.mapper

import api.ServiceApi

/**
 * Carries a single ServiceApi reference and holds no other state.
 */
class ServiceHolder(val api: ServiceApi)
