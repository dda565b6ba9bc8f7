package datasource

import app.api2.CoreApi
import app.api2.ServiceApi
import app.profile.api.ProfileApi
import com.google.gson.Gson

/**
 * The account's main remote APIs and the Gson that reads their answers, held together with no
 * other state.
 */
class MainRemoteSource(val coreApi: CoreApi, val serviceApi: ServiceApi, val profileApi: ProfileApi, val gson: Gson)
