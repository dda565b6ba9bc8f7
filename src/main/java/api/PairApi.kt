package api

import callbacksection.CallbackSectionData
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers

/** The API half of an [app.mapper.ServicePair]. */
interface PairApi {
    /** Where the help screen's call-back schedule sits and whether it is on. */
    @Headers("VLI-Version: v1", "VLI-Localize: true")
    @GET("support/status")
    fun getSupportStatus(): Single<CallbackSectionData.Part>
}
