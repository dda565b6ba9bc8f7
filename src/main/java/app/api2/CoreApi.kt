/*
 * Declares the core account service's requests as RxJava Singles that each yield one answer; every
 * call but the treasure state returns a raw Gson JsonElement. Inputs travel in four ways: query
 * parameters for reads, form fields on the calls marked FormUrlEncoded, JSON bodies built from
 * maps for port-in and orders, and one multipart part for file upload. Path segments carry the
 * bonus state and the bonus id. Each call is independent, and none needs another to run first.
 */
package app.api2

import com.google.gson.JsonElement
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface of the core account service, created from the "base" Retrofit: the account
 * screens' requests that the account transport (AccountService) makes. Answers come back as JSON
 * for the transport to read into the screens' models.
 */
interface CoreApi {
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @GET("account/dashboard/get")
    fun getDashboard(): Single<JsonElement>

    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @GET("user/profile/details/get")
    fun getProfileDetails(): Single<JsonElement>

    /**
     * The three ints go as separate query parameters exactly as the caller passes them; this
     * interface neither checks nor shifts them.
     */
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @GET("account/usage/get")
    fun getUsage(@Query("day") day: Int, @Query("month") month: Int, @Query("year") year: Int): Single<JsonElement>

    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @GET("account/notifications/get")
    fun getNotifications(): Single<JsonElement>

    /**
     * Retrofit drops a null query value, so a null country sends the request with no country_iso
     * at all.
     */
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @GET("account/rates/get")
    fun getRates(@Query("country_iso") countryIso: String?): Single<JsonElement>

    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @GET("account/countries/get")
    fun getCountries(): Single<JsonElement>

    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @GET("account/device/plans/get")
    fun getDevicePlans(): Single<JsonElement>

    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @GET("account/upgrade/get")
    fun getUpgrade(): Single<JsonElement>

    /**
     * The start date goes as plain form text, so its format is whatever the caller builds.
     */
    @FormUrlEncoded
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("account/upgrade/set")
    fun setUpgrade(@Field("start_date") startDate: String): Single<JsonElement>

    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @GET("account/purchase/redirect/get")
    fun getPurchaseRedirect(@Query("addon_id") addonId: String?): Single<JsonElement>

    @FormUrlEncoded
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("account/promo/code/set")
    fun setPromoCode(@Field("promo_code") promoCode: String?): Single<JsonElement>

    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @GET("account/portin/get")
    fun getPortIn(): Single<JsonElement>

    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("account/portin/set")
    fun setPortIn(@Body request: Map<String, @JvmSuppressWildcards Any?>): Single<JsonElement>

    /**
     * Retrofit leaves a null form field out of the body, so a null number posts an empty form
     * rather than failing.
     */
    @FormUrlEncoded
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("account/portin/cancel")
    fun cancelPortIn(@Field("porting_number") portingNumber: String?): Single<JsonElement>

    /**
     * The part carries its own name and headers, so the annotation needs none; a null part is left
     * out of the multipart body.
     */
    @Multipart
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("account/file/upload")
    fun uploadFile(@Part file: MultipartBody.Part?): Single<JsonElement>

    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("account/orders/set")
    fun setOrders(@Body request: Map<String, @JvmSuppressWildcards Any?>): Single<JsonElement>

    @FormUrlEncoded
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("account/passcode/verify")
    fun verifyPasscode(@Field("passcode") passcode: String?): Single<JsonElement>

    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @GET("referral/code/get")
    fun getReferralCode(): Single<JsonElement>

    @FormUrlEncoded
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("account/referral/code/add")
    fun addReferralCode(@Field("referral_code") referralCode: String?): Single<JsonElement>

    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @GET("raas/pages/leaderboard_n_ranking")
    fun getLeaderboard(): Single<JsonElement>

    /**
     * The state fills the {state} segment and is URL-encoded by Retrofit.
     */
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @GET("bonus/{state}/get")
    fun getBonuses(@Path("state") state: String): Single<JsonElement>

    /**
     * A null id for a path parameter makes Retrofit throw IllegalArgumentException when the call
     * is built, before anything is sent.
     */
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("bonus/{bonusId}/activate")
    fun activateBonus(@Path("bonusId") bonusId: String?): Single<JsonElement>

    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @GET("account/customize/get")
    fun getCustomize(): Single<JsonElement>

    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @GET("boost/addon/get")
    fun getBoostAddons(): Single<JsonElement>

    /**
     * The boolean is sent as the text "true" or "false"; null string fields are left out of the
     * form.
     */
    @FormUrlEncoded
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("boost/addon/buy")
    fun buyBoost(@Field("addon_id") addonId: String?, @Field("plan_recurring") planRecurring: String?,
                 @Field("payment_type") paymentType: String?, @Field("addon") addon: Boolean): Single<JsonElement>

    @FormUrlEncoded
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("account/talk_credit/buy")
    fun buyTalkCredit(@Field("addon_id") addonId: String?): Single<JsonElement>

    /**
     * A POST with no body: the server finds the bill from the session alone.
     */
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("billing/bills/creditcap/pay")
    fun payCreditCapBill(): Single<JsonElement>

    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @GET("billing/bills/history/get")
    fun getBillHistory(): Single<JsonElement>

    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @GET("zendeskTickets")
    fun getZendeskTickets(): Single<JsonElement>

    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @GET("settings/support/details/get")
    fun getSupportDetails(): Single<JsonElement>

    /**
     * All keys travel in one parameter, so the caller joins them into a single string.
     */
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @GET("settings/option/get")
    fun getSettings(@Query("keys") keys: String): Single<JsonElement>

    /**
     * With encoded = true, names and values are written as given without further URL-encoding, so
     * the caller must already have encoded them. A null value in the map makes Retrofit throw
     * rather than skip it.
     */
    @FormUrlEncoded
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("settings/option/set")
    fun setSettings(@FieldMap(encoded = true) fields: Map<String, @JvmSuppressWildcards Any?>): Single<JsonElement>

    /** The treasure-hunt state shown as the dashboard's floating treasure. */
    @GET("treasure/state")
    fun getTreasureState(): Single<app.treasure.TreasureState>
}
