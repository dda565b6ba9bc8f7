/*
 * Declares the Retrofit endpoints for account settings, support details, telco settings, marketing
 * consent, subscriptions and plan changes; Retrofit builds the implementation at runtime and the
 * interface holds no state. Each method returns an RxJava Single or Observable, so a request goes
 * out only when that stream is subscribed. Every method sends fixed VLI-Version and VLI-Localize
 * headers. Every v4 method hands back the raw Response<ResponseBody>, so the caller checks the
 * status and parses the body, while the v1 and v3 methods get a model built by the configured
 * converter.
 */
package app.api2

import app.roaming.model.MarketingSettings
import app.roaming.model.ProfileData
import app.roaming.model.SettingsAddonRequest
import app.roaming.model.TelcoSettingsResponse
import okhttp3.ResponseBody
import org.json.JSONObject
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import v4.ErrorHandling

interface SettingsApi {
    /**
     * Sends the map as form fields; encoded = true tells Retrofit the names and values are already
     * URL-encoded, so they go out as given and the caller must encode them.
     */
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @FormUrlEncoded
    @POST("settings/option/set")
    fun setSettingsOptions(
            @FieldMap(encoded = true) fields: Map<String, @JvmSuppressWildcards Any>
    ): Single<Response<ResponseBody>>


    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @GET("settings/support/details/get")
    fun getSupportDetails(): Single<Response<ResponseBody>>

    /**
     * Same path as setSettingsOptions, but the body is the ProfileData serialised as JSON instead
     * of form fields.
     */
    @Headers("VLI-Version: v4", "VLI-Localize: true", "Content-Type: application/json")
    @POST("settings/option/set")
    fun setSettingsObject(@Body data: ProfileData): Single<Response<ResponseBody>>

    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @GET("settings/option/list/get")
    fun listSettingOptions(@Query("option_id") id: String, @Query("app_type") appType: String): Single<Response<ResponseBody>>


    /**
     * Shares its path with fetchTelcoSettings; the two differ in body type, return type and the
     * tenant header, which only fetchTelcoSettings sends.
     */
    @ErrorHandling(errorClass = 1)
    @Headers("VLI-Version: v1", "VLI-Localize: true")
    @POST("telco_settings/settings")
    fun updateTelcoSettings(
        @Body settings: Map<String?, Any?>?
    ): Observable<Any>

    @Headers("VLI-Version: v1", "VLI-Localize: true", "VLI-Tenant: circles")
    @POST("telco_settings/settings")
    fun fetchTelcoSettings(@Body obj: SettingsAddonRequest): Single<TelcoSettingsResponse>



    @GET("users/{userId}/marketing")
    @Headers("VLI-Version: v3", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    @ErrorHandling
    fun getMarketingConsent(
            @Path("userId") userId: String
    ): Single<MarketingSettings>

    /**
     * Writes the consent flags in request, keyed by name, for the user in the path; the reply is
     * read as a JSONObject.
     */
    @PUT("users/{userId}/marketing")
    @Headers("VLI-Version: v3", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun setMarketingConsent(
            @Path("userId") userId: String,
            @Body request: HashMap<String, Boolean>
    ): Single<JSONObject>


    /** Subscribes the account to the subscription-category product of a product sheet. */
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("settings/subscription/subscribe")
    fun subscribe(@Body request: Any): Single<Response<ResponseBody>>

    /** Ends the account's subscription to the subscription-category product of a product sheet. */
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("settings/subscription/unsubscribe")
    fun unsubscribe(@Body request: Any): Single<Response<ResponseBody>>

    /** Changes the account's plan; [type] names the change ("switch": to the request's plan and add-on). */
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("settings/plan/{type}")
    fun updatePlan(@Path("type") type: String, @Body request: app.roaming.model.PlanSwitchRequest): Single<Response<ResponseBody>>
}
