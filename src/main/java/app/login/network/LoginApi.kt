/*
 * Declares the user-service endpoints as a Retrofit interface returning RxJava Observable, Single
 * or Completable streams. Each method carries fixed VLI-Version, VLI-Localize and VLI-Prefix
 * headers; the version header is either v3 or v4 and is the only thing that tells some pairs of
 * calls on one path apart. Several names are overloaded with different parameters, so one Kotlin
 * name can map to two unrelated HTTP calls. Callers get the user through the GET users or profile
 * calls and change stored state through the POST and PUT calls.
 */
package app.login.network

import auth.CredentialsRequest
import auth.LoginActionRequest
import auth.LogoutRequest
import auth.OttResponse
import com.alsabex.modules.login.api.model.login.LoginResponse
import com.alsabex.modules.login.api.model.login.Token
import login.model.DeviceMeta
import login.model.OtpRequest
import movies.MovieDetailsResponse
import movies.MovieUpdateResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap
import profile.ProfileResponse as UserResponse
import v4.ErrorHandling

/**
 * Callers must pick an overload by its arguments: the body-taking loginAction posts, the QueryMap
 * one only reads the user.
 */
interface LoginApi {

    /**
     * Same path as loginActionWithCaptcha below, but sent as v3 and with no captcha header.
     */
    @POST("users/login/action")
    @ErrorHandling
    @Headers("VLI-Version: v3", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun loginAction(@Body loginActionRequest: LoginActionRequest): Observable<LoginResponse?>?

    @POST("users/auth")
    @ErrorHandling
    @Headers("VLI-Version: v4", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun authenticateUsers(@Body request: CredentialsRequest): Observable<Token>

    /**
     * A leading slash makes Retrofit resolve this path against the base URL's host root and drop
     * the base path; the OTP lookups below do the same.
     */
    @POST("/users")
    @ErrorHandling
    @Headers("VLI-Version: v4", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun createUser(@Body request: DeviceMeta): Observable<Token>

    /**
     * The captcha payload is sent as the X-Captcha header value on each call; the body is the same
     * request type as loginAction.
     */
    @POST("users/login/action")
    @Headers("VLI-Version: v4", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    @ErrorHandling
    fun loginActionWithCaptcha(@Header("X-Captcha") captchaPayload: String,
                               @Body loginActionRequest: LoginActionRequest): Observable<LoginResponse?>?

    @GET("users?include_telco=true")
    @ErrorHandling
    @Headers("VLI-Version: v4", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun getUsers(@QueryMap params: Map<String, String?>? = emptyMap()): Observable<UserResponse>

    /**
     * The signed-in user (GET users, as [getUsers]) read for their id: how a session log-in and the card's
     * eKYC check the account a token stands for.
     */
    @GET("users?include_telco=true")
    @ErrorHandling
    @Headers("VLI-Version: v4", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun loginAction(@QueryMap params: Map<String, String?>? = emptyMap()): Observable<app.login.model.LoginResult>

    /** [loginAction] by the user's id (GET users/{userId}/profile, as [getUserProfile]). */
    @GET("users/{userId}/profile?include_telco=true")
    @ErrorHandling
    @Headers("VLI-Version: v3", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun loginActionWithCaptcha(@Path("userId") userId: String,
                               @QueryMap params: Map<String, String?>? = emptyMap()): Observable<app.login.model.LoginResult>

    /**
     * The fixed include_telco=true query stays on the URL; entries from params are added after it.
     */
    @GET("users/{userId}/profile?include_telco=true")
    @ErrorHandling
    @Headers("VLI-Version: v3", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun getUserProfile(@Path("userId") userId: String,
                       @QueryMap params: Map<String, String?>? = emptyMap()): Observable<UserResponse>

    /**
     * Writes the same preferences resource that getMoviePreferences reads, with a body of the type
     * nested in its response.
     */
    @PUT("movies/users/{userId}/preferences")
    @ErrorHandling
    @Headers("VLI-Version: v3", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun updateMoviePreferences(
            @Path("userId") userId: String,
            @Body payload: MovieDetailsResponse.MovieDetailsPayload
    ): Observable<MovieUpdateResponse?>?

    @POST("devices/{deviceId}/update")
    @ErrorHandling
    @Headers("VLI-Version: v3", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun updateDevice(@Path("deviceId") deviceId: String,
                     @Body deviceMeta: DeviceMeta?): Observable<Any?>?

    @ErrorHandling
    @PUT("users/devices")
    @Headers("VLI-Version: v4", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun updateDevices(@Body deviceMeta: DeviceMeta?): Observable<Any?>?

    @POST("users/register/{isd_phone}")
    @ErrorHandling
    @Headers("VLI-Version: v3", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun registerUser(@Path("isd_phone") isdPlusPhoneNumber: String,
                     @Body request: CredentialsRequest): Observable<Token>

    /**
     * The v4 OTP send posts to a flat otp path, while the v3 sendOtp puts a caller-chosen segment
     * in the path; both return the auth part of a token.
     */
    @POST("otp")
    @ErrorHandling
    @Headers("VLI-Version: v4", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun sendOtpV4(@Body sendOtpRequest: OtpRequest): Observable<Token.Auth?>?

    @POST("users/{path}/otp/send")
    @ErrorHandling
    @Headers("VLI-Version: v3", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun sendOtp(@Path("path") path: String,
                @Body sendOtpRequest: OtpRequest): Observable<Token.Auth?>?

    @GET("/otp/{authId}")
    @ErrorHandling
    @Headers("VLI-Version: v4", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun getOtp(@Path("authId") authId: String): Observable<Map<String?, String?>?>?

    @GET("/users/auth/otp/{authId}")
    @ErrorHandling
    @Headers("VLI-Version: v3", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun getOtpAuth(@Path("authId") authId: String): Observable<Map<String?, String?>?>?

    @POST("users/login")
    @ErrorHandling
    @Headers("VLI-Version: v3", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun login(@Body request: CredentialsRequest): Observable<Token>

    /**
     * Shares its path with updateMoviePreferences; a read here after a successful PUT reflects
     * that write.
     */
    @GET("movies/users/{userId}/preferences")
    @ErrorHandling
    @Headers("VLI-Version: v3", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun getMoviePreferences(@Path("userId") userId: String): Observable<MovieDetailsResponse?>?

    @GET("users/token")
    @ErrorHandling
    @Headers("VLI-Version: v4", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun getToken(): Observable<Token>

    @POST("ott")
    @Headers("VLI-Version: v4", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun postOtt(@Body body: Map<String, String>): Single<OttResponse>

    /**
     * The pin travels inside a Token.Auth body, not as a path or query value.
     */
    @POST("users/{userId}/verify/email")
    @Headers("VLI-Version: v3", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    @ErrorHandling
    fun verifyEmail(@Path("userId") userId: String, @Body base64pin: Token.Auth): Observable<Any?>?

    @POST("users/logout")
    @Headers("VLI-Version: v3", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun logout(@Body request: LogoutRequest): Completable?

    @POST("users/logout")
    @Headers("VLI-Version: v4", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun logoutV4(@Body request: LogoutRequest): Completable?
}
