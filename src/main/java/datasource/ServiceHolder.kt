package datasource

import app.api2.CoreApi

/**
 * Carries a single CoreApi reference and holds no other state.
 */
class ServiceHolder(val api: CoreApi)
