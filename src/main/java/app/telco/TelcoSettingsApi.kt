package app.telco

import app.roaming.model.RoamingResponse
import app.roaming.model.RoamingSetRequest
import app.roaming.model.RoamingStatus
import app.roaming.model.SetRoamingStatusResponse
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TelcoSettingsApi {

    @Headers("Content-Type: application/json")
    @POST("v4/tw/en/mobile/telco/settings")
    fun postRoamingSettings(@Body roamingRequest: RoamingSetRequest): Single<SetRoamingStatusResponse>

    /**
     * Same path as the POST; keys picks which settings come back, keyed by string.
     */
    @GET("v4/tw/en/mobile/telco/settings")
    fun fetchSettings(@Query("keys") query: String): Single<Map<String, RoamingStatus>>

    /**
     * Shares the GET path with fetchSettings but reads the body as one RoamingResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("v4/tw/en/mobile/telco/settings")
    fun fetchSettingsWithHeaders(@Query("keys") key: String) : Single<RoamingResponse>

    /**
     * Same GET path; reads the sections that the settings list shows (keys = ROAMING_STATUS_API_KEY).
     */
    @GET("v4/tw/en/mobile/telco/settings")
    fun getRoamingStatus(@Query("keys") key: String): Observable<RoamingResponse>

    /** Sets the roaming cap amount of the signed-in line. */
    @POST("v4/tw/en/mobile/telco/settings/roaming-cap")
    fun updateRoamingCap(@Query("amount") amount: Float): Single<SetRoamingStatusResponse>

    /** Sets the roaming cap amount of one account (Retrofit takes a path before a query). */
    @POST("v4/tw/en/mobile/telco/accounts/{accountId}/settings/roaming-cap")
    fun updateRoamingCapForAccount(@Path("accountId") accountId: String, @Query("amount") amount: Float): Single<SetRoamingStatusResponse>
}

/** Sets the roaming cap [amount] of one account, in the order the roaming screen passes them. */
fun TelcoSettingsApi.updateRoamingCapForAccount(amount: Float, accountId: String): Single<SetRoamingStatusResponse> =
    updateRoamingCapForAccount(accountId, amount)
