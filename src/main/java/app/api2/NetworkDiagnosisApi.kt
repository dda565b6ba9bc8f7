package app.api2

import app.raas.OptInBannerResponse
import com.alsabex.selfcare.v2.reportnetworkissues.model.DiagnosisDataBalance
import com.alsabex.selfcare.v2.reportnetworkissues.model.DiagnosisSubscription
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Requests of the network-diagnosis repository: the promotion banner its dialog (#8000) shows.
 */
interface NetworkDiagnosisApi {

    @GET("raas/components/banner/promotion")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun getBanner(): Single<OptInBannerResponse>

    /** The plan the diagnosis checks the line against. */
    @GET("network-diagnosis/subscription")
    @Headers("VLI-Version: v4")
    fun getSubscription(): Single<DiagnosisSubscription>

    /** The data left on the line; [segments] are the user's segments, when known. */
    @GET("network-diagnosis/data-balance")
    @Headers("VLI-Version: v4")
    fun getDataBalance(@Query("segments") segments: String?): Single<DiagnosisDataBalance>
}
