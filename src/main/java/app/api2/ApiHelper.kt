package app.api2

import app.planupgrade2.PlanUpgradeDetails
import app.planupgrade2.PlanUpgradeResult
import com.alsabex.selfcare.repo.network.BaseResponse
import com.alsabex.selfcare.repo.network.GoldenCircleDetailsGetResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Profile-details and plan-upgrade requests of the account service; the plan calls take the
 * plan name type that the upgrade screen shows.
 */
interface ApiHelper {

    @GET("user/profile/details/get")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun request(@Header("User-Agent") userAgent: String, @Header("Copyright") copyright: String): Single<Response<ResponseBody>>

    @GET("account/plan/upgrade/get")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun planUpgrade(@Query("plan_name_type") planNameType: String): Single<BaseResponse<PlanUpgradeDetails>>

    /** The same details, asked again after the user pulls to refresh. */
    @GET("account/plan/upgrade/get?refresh=true")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun planUpgradeRefresh(@Query("plan_name_type") planNameType: String): Single<BaseResponse<PlanUpgradeDetails>>

    @POST("account/plan/upgrade/request")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun planChangeRequest(@Query("plan_name_type") planNameType: String): Single<BaseResponse<PlanUpgradeResult>>

    @POST("account/plan/upgrade/cancel")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun cancelPlanChangeRequest(@Query("plan_name_type") planNameType: String): Single<BaseResponse<PlanUpgradeResult>>

    /** The golden circle membership: its addon, affected addons and perks. */
    @GET("account/goldencircle/details/get")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun getGoldenCircleDetails(): Single<GoldenCircleDetailsGetResponse>

    /** The account's plan, as JSON with the plan under "data". */
    @GET("account/plan/get")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun getAccount(): Single<Response<ResponseBody>>

    /** The plans on offer, as JSON with the list under "plans". */
    @GET("account/plans/get")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun getPlans(): Single<Response<ResponseBody>>

    /** Confirms a card update at the return URL the card form ended on; JSON with success, message and the card. */
    @GET
    @Headers("VLI-Version: v4")
    fun executeConfirmation(@Url returnUrl: String): Single<Response<ResponseBody>>
}
