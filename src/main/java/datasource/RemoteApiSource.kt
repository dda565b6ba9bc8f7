package datasource

import app.api2.ApiHelper

/**
 * Carries a single ApiHelper reference and holds no other state.
 */
class RemoteApiSource(val api: ApiHelper)
