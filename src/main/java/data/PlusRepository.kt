package data

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import tellelin.TelleLinResponse

/** Loads the plus plan (offer, customer and whether it is enabled) that the plus sheet shows. */
class PlusRepository(val api: PlusApi) {
    fun fetchPlan(): Single<TelleLinResponse> = api.getPlusPlan()
}

/** The plus plan endpoint of the app's backend. */
interface PlusApi {
    @Headers("VLI-Version: v1")
    @GET("account/plus/get")
    fun getPlusPlan(): Single<TelleLinResponse>
}
