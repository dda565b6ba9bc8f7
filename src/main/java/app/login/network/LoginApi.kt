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
import py.a_2
import py.o_2
import py.x_2
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap
import user.UserResponse
import v4.ErrorHandling

/**
 * Each call fixes its VLI-Version, VLI-Localize and VLI-Prefix headers in annotations, so changing
 * a version means editing that method's annotation.
 */
interface LoginApi {

    /**
     * loginActionWithCaptcha hits this same path but as v4 and with an X-Captcha header; this one
     * sends v3 without it.
     */
    @POST("users/login/action")
    @ErrorHandling
    @Headers("VLI-Version: v3", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun loginAction(@Body loginActionRequest: LoginActionRequest): o_2<LoginResponse?>?

    @POST("users/auth")
    @ErrorHandling
    @Headers("VLI-Version: v4", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun authenticateUsers(@Body request: CredentialsRequest): o_2<Token>

    /**
     * A leading slash makes Retrofit resolve the path from the host root and drop any path in the
     * base URL; "/otp/{authId}" and "/users/auth/otp/{authId}" behave the same.
     */
    @POST("/users")
    @ErrorHandling
    @Headers("VLI-Version: v4", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun createUser(@Body request: DeviceMeta): o_2<Token>

    @POST("users/login/action")
    @Headers("VLI-Version: v4", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    @ErrorHandling
    fun loginActionWithCaptcha(@Header("X-Captcha") captchaPayload: String,
                               @Body loginActionRequest: LoginActionRequest): o_2<LoginResponse?>?

    @GET("users?include_telco=true")
    @ErrorHandling
    @Headers("VLI-Version: v4", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun getUsers(@QueryMap params: Map<String, String?>? = emptyMap()): o_2<UserResponse>

    /**
     * include_telco=true is always sent; entries in params are appended to it, and Retrofit
     * rejects a null value in the map when the call is made.
     */
    @GET("users/{userId}/profile?include_telco=true")
    @ErrorHandling
    @Headers("VLI-Version: v3", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun getUserProfile(@Path("userId") userId: String,
                       @QueryMap params: Map<String, String?>? = emptyMap()): o_2<UserResponse>

    /**
     * Shares its path with getMoviePreferences; PUT replaces the preferences with the given
     * Payload.
     */
    @PUT("movies/users/{userId}/preferences")
    @ErrorHandling
    @Headers("VLI-Version: v3", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun updateMoviePreferences(
            @Path("userId") userId: String,
            @Body payload: MovieDetailsResponse.Payload
    ): o_2<MovieUpdateResponse?>?

    @POST("devices/{deviceId}/update")
    @ErrorHandling
    @Headers("VLI-Version: v3", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun updateDevice(@Path("deviceId") deviceId: String,
                     @Body deviceMeta: DeviceMeta?): o_2<Any?>?

    @ErrorHandling
    @PUT("users/devices")
    @Headers("VLI-Version: v4", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun updateDevices(@Body deviceMeta: DeviceMeta?): o_2<Any?>?

    @POST("users/register/{isd_phone}")
    @ErrorHandling
    @Headers("VLI-Version: v3", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun registerUser(@Path("isd_phone") isdPlusPhoneNumber: String,
                     @Body request: CredentialsRequest): o_2<Token>

    /**
     * Version 4 posts to "otp" with no user path, while sendOtp uses v3 under
     * "users/{path}/otp/send".
     */
    @POST("otp")
    @ErrorHandling
    @Headers("VLI-Version: v4", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun sendOtpV4(@Body sendOtpRequest: OtpRequest): o_2<Token.Auth?>?

    @POST("users/{path}/otp/send")
    @ErrorHandling
    @Headers("VLI-Version: v3", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun sendOtp(@Path("path") path: String,
                @Body sendOtpRequest: OtpRequest): o_2<Token.Auth?>?

    @GET("/otp/{authId}")
    @ErrorHandling
    @Headers("VLI-Version: v4", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun getOtp(@Path("authId") authId: String): o_2<Map<String?, String?>?>?

    @GET("/users/auth/otp/{authId}")
    @ErrorHandling
    @Headers("VLI-Version: v3", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun getOtpAuth(@Path("authId") authId: String): o_2<Map<String?, String?>?>?

    @POST("users/login")
    @ErrorHandling
    @Headers("VLI-Version: v3", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun login(@Body request: CredentialsRequest): o_2<Token>

    @GET("movies/users/{userId}/preferences")
    @ErrorHandling
    @Headers("VLI-Version: v3", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun getMoviePreferences(@Path("userId") userId: String): o_2<MovieDetailsResponse?>?

    @GET("users/token")
    @ErrorHandling
    @Headers("VLI-Version: v4", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun getToken(): o_2<Token>

    @POST("ott")
    @Headers("VLI-Version: v4", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun postOtt(@Body body: Map<String, String>): x_2<OttResponse>

    @POST("users/{userId}/verify/email")
    @Headers("VLI-Version: v3", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    @ErrorHandling
    fun verifyEmail(@Path("userId") userId: String, @Body base64pin: Token.Auth): o_2<Any?>?

    @POST("users/logout")
    @Headers("VLI-Version: v3", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun logout(@Body request: LogoutRequest): a_2?

    @POST("users/logout")
    @Headers("VLI-Version: v4", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    fun logoutV4(@Body request: LogoutRequest): a_2?
}
