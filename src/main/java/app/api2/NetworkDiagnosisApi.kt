package app.api2

import app.raas.OptInBannerResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * Requests of the network-diagnosis repository: the promotion banner its dialog shows.
 */
interface NetworkDiagnosisApi {

    @GET("raas/components/banner/opt-in")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun getBanner(): Single<OptInBannerResponse>
}
