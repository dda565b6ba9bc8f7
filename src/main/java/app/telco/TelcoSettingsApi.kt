package app.telco

import app.roaming.model.RoamingResponse
import app.roaming.model.RoamingSetRequest
import app.roaming.model.RoamingStatus
import app.roaming.model.SetRoamingStatusResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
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

}
