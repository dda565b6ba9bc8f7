/*
 * Declares the Retrofit endpoints for Sphere user, card, passport, top-up and shop order calls.
 * Every endpoint except the two user look-ups sends VLI-Localize: true, a VLI-Version header from
 * v2 to v4 depending on the endpoint, and @ErrorHandling, and returns an Observable. Those two
 * look-ups send none of these and return Single. Paths that begin with "/" resolve from the host
 * root, while the others resolve relative to the base URL's path. Defaults lets callers drop the
 * optional fields argument of the user look-ups through a bit mask.
 */
package app.sphere

import app.sphere.model.ActivatePassportRequest
import app.sphere.model.Country
import app.sphere.model.HomeResponse
import app.sphere.model.PreferencesResponse
import app.sphere.model.ProductsResponse
import app.sphere.model.SecurityDetails
import app.sphere.model.SphereCheckOut
import app.sphere.model.SphereCheckOutRequest
import app.sphere.model.SphereOrderConfirmation
import app.sphere.model.SpherePreHook
import app.sphere.model.UserActionRequest
import app.sphere.model.SphereBillingModel as UserCountries
import com.alsabex.selfcare.v2.sphere.service.model.Card
import com.alsabex.selfcare.v2.sphere.service.model.Passport
import com.alsabex.selfcare.v2.sphere.service.model.SphereOrder
import com.alsabex.selfcare.v2.sphere.service.model.Topup
import com.alsabex.selfcare.v2.sphere.service.model.Transaction
import v4.ErrorHandling
import passport.ActivatePassportResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SphereApi {

    @POST("sphere/users/{userId}/action")
    @Headers(
        "VLI-Version: v2",
        "VLI-Localize: true"
    )
    @ErrorHandling
    fun performUserAction(
        @Path("userId") userId: String,
        @Body actionRequest: UserActionRequest
    ): Observable<Map<String, String>>

    /**
     * Relative shop path with no user segment; it answers with a confirmation rather than the
     * order, unlike getOrderStatus.
     */
    @POST("shop/orders")
    @Headers(
        "VLI-Version: v2",
        "VLI-Localize: true"
    )
    @ErrorHandling
    fun createOrder(@Body sphereOrder: SphereOrder): Observable<SphereOrderConfirmation>

    /**
     * Uses version v3, the same as getLatestPassport, so both passport calls share one header
     * version.
     */
    @PUT("sphere/users/{userId}/passports/{passportId}/activate")
    @Headers(
        "VLI-Version: v3",
        "VLI-Localize: true"
    )
    @ErrorHandling
    fun activatePassport(
        @Path("userId") userId: String,
        @Path("passportId") passportId: String,
        @Body request: ActivatePassportRequest
    ): Observable<ActivatePassportResponse>

    /**
     * Because of the leading slash, a base URL whose path is /api/ still sends this to
     * /sphere/users/{userId}/home on the host, not /api/sphere/..., unlike performUserAction.
     */
    @GET("/sphere/users/{userId}/home")
    @Headers(
        "VLI-Version: v4",
        "VLI-Localize: true"
    )
    @ErrorHandling
    fun getHome(@Path("userId") userId: String): Observable<HomeResponse>

    @PUT("/sphere/users/{id}/preferences")
    @Headers(
        "VLI-Version: v2",
        "VLI-Localize: true"
    )
    @ErrorHandling
    fun updatePreferences(
        @Path("id") userId: String,
        @Body userPrefs: SecurityDetails
    ): Observable<PreferencesResponse>

    @GET("shop/orders/{orderId}/status")
    @Headers(
        "VLI-Version: v2",
        "VLI-Localize: true"
    )
    @ErrorHandling
    fun getOrderStatus(@Path("orderId") orderId: String): Observable<SphereOrder>

    @GET("sphere/users/{userId}/products")
    @Headers(
        "VLI-Version: v4",
        "VLI-Localize: true"
    )
    /**
     * All product ids go in one "id" query parameter, exactly as the caller joined them into a
     * single string.
     */
    @ErrorHandling
    fun getProducts(
        @Path("userId") userId: String,
        @Query(value = "id") productIds: String
    ): Observable<ProductsResponse>

    @POST("sphere/users/{userId}/topups")
    @Headers(
        "VLI-Version: v2",
        "VLI-Localize: true"
    )
    @ErrorHandling
    fun createTopup(
        @Path("userId") userId: String,
        @Body topup: Topup
    ): Observable<Topup>

    @GET("/sphere/users/{userId}/cards/{cardId}/cvv")
    @Headers(
        "VLI-Version: v2",
        "VLI-Localize: true"
    )
    /**
     * Returns only the nested Card.CVV type, not a full Card like the other card endpoints.
     */
    @ErrorHandling
    fun getCardCvv(
        @Path("userId") userId: String,
        @Path("cardId") cardId: String
    ): Observable<Card.CVV>

    /** Locks or unlocks a card; [action] is "lock" or "unlock". Answers with the updated card. */
    @PUT("/sphere/users/{userId}/cards/{cardId}/{action}")
    @Headers(
        "VLI-Version: v2",
        "VLI-Localize: true"
    )
    /**
     * Same URL template as updateCardStatus, so lockCard(u, c, "lock") and updateCardStatus(u, c,
     * "lock") send an identical PUT.
     */
    @ErrorHandling
    fun lockCard(
        @Path("userId") userId: String,
        @Path("cardId") cardId: String,
        @Path("action") action: String
    ): Observable<Card>

    @GET("/sphere/users/{userId}/cards/{cardId}")
    @Headers(
        "VLI-Version: v2",
        "VLI-Localize: true"
    )
    @ErrorHandling
    fun getCard(
        @Path("userId") userId: String,
        @Path("cardId") cardId: String
    ): Observable<Card>

    @GET("sphere/users/{userId}/passports/latest")
    @Headers(
        "VLI-Version: v3",
        "VLI-Localize: true"
    )
    @ErrorHandling
    fun getLatestPassport(
        @Path("userId") userId: String
    ): Observable<Passport>


    @POST("/sphere/users/{userId}/cards/{cardId}/pin")
    @Headers(
        "VLI-Version: v2",
        "VLI-Localize: true"
    )
    /**
     * Uses POST, not PUT, and sends Card.Pin as the body; the updated Card comes back.
     */
    @ErrorHandling
    fun setCardPin(
        @Path("userId") userId: String,
        @Path("cardId") cardId: String,
        @Body body: Card.Pin
    ): Observable<Card>

    @GET("shop/countries")
    @Headers(
        "VLI-Version: v2",
        "VLI-Localize: true"
    )
    /**
     * Shop-wide list with no user segment. getUserCountries is the per-user call and answers with
     * SphereBillingModel under the alias UserCountries.
     */
    @ErrorHandling
    fun getCountries(): Observable<List<Country>>

    @GET("/sphere/users/{userId}/countries")
    @Headers(
        "VLI-Version: v2",
        "VLI-Localize: true"
    )
    @ErrorHandling
    fun getUserCountries(@Path("userId") userId: String): Observable<UserCountries>


    @PUT("/sphere/users/{userId}/cards/activate")
    @Headers(
        "VLI-Version: v2",
        "VLI-Localize: true"
    )
    /**
     * The path has no cardId, so the card to activate is identified only through the Card.Activate
     * body.
     */
    @ErrorHandling
    fun activateCard(
        @Path("userId") userId: String,
        @Body body: Card.Activate
    ): Observable<Card>

    @GET("sphere/users/{userId}/topups/{topupId}")
    @Headers(
        "VLI-Version: v2",
        "VLI-Localize: true"
    )
    @ErrorHandling
    fun getTopup(
        @Path("userId") userId: String,
        @Path("topupId") topupId: String
    ): Observable<Topup>

    @POST("shop/checkout")
    @Headers(
        "VLI-Version: v2",
        "VLI-Localize: true"
    )
    /**
     * The whole list goes out as a single request body and is answered by one SphereCheckOut.
     */
    @ErrorHandling
    fun checkout(@Body list: List<SphereCheckOutRequest>): Observable<SphereCheckOut>


    @PUT("shop/orders/{orderId}/update")
    @Headers(
        "VLI-Version: v2",
        "VLI-Localize: true"
    )
    @ErrorHandling
    fun updateOrder(
        @Path("orderId") orderId: String,
        @Body sphereOrder: SphereOrder
    ): Observable<SphereOrderConfirmation>

    @PUT("/sphere/users/{userId}/cards/{cardId}/{status}")
    @Headers(
        "VLI-Version: v2",
        "VLI-Localize: true"
    )
    @ErrorHandling
    fun updateCardStatus(
        @Path("userId") userId: String,
        @Path("cardId") cardId: String,
        @Path("status") status: String
    ): Observable<Card>

    @GET("shop/orders/prehook")
    @Headers(
        "VLI-Version: v2",
        "VLI-Localize: true"
    )
    /**
     * Retrofit leaves out a query parameter whose value is null. With deliverySlotsNeed = null
     * only order_ref is sent, while true adds delivery_slots_needed=true.
     */
    @ErrorHandling
    fun getOrderPrehook(
        @Query(value = "order_ref") orderRef: String, @Query(value = "delivery_slots_needed") deliverySlotsNeed: Boolean?): Observable<SpherePreHook>

    @GET("/sphere/users/{userId}/transactions")
    @Headers(
        "VLI-Version: v2",
        "VLI-Localize: true"
    )
    /**
     * Each map entry becomes one query parameter. The result's items are read from either "items"
     * or "transactions".
     */
    @ErrorHandling
    fun getTransactions(
        @Path("userId") userId: String,
        @QueryMap options: Map<String, String>
    ): Observable<PagedResponse<Transaction>>

    /** The signed-in Sphere user. */
    @GET("sphere/users/me")
    fun fetchWithoutUser(@Query("fields") fields: String?): io.reactivex.Single<com.alsabex.selfcare.v2.sphere.service.model.User>

    /** The Sphere user with the given id. */
    @GET("sphere/users/{userId}")
    fun fetchForUser(@Path("userId") userId: String, @Query("fields") fields: String?): io.reactivex.Single<com.alsabex.selfcare.v2.sphere.service.model.User>

    /** The user look-ups with their optional arguments left out: a set [mask] bit drops that argument. */
    object Defaults {
        // Only bit 1 is checked here: mask 1 or 3 passes fields as null so the query is omitted,
        // while mask 2 keeps it. @JvmStatic lets Java call this as a static method.
        @JvmStatic
        fun fetchWithoutUser(api: SphereApi, fields: String?, mask: Int, marker: Any?) = api.fetchWithoutUser(if (mask and 1 != 0) null else fields)

        // Only bit 2 is checked here: mask 2 or 3 drops fields and mask 1 keeps it. userId is
        // always passed through.
        @JvmStatic
        fun fetchForUser(api: SphereApi, userId: String, fields: String?, mask: Int, marker: Any?) = api.fetchForUser(userId, if (mask and 2 != 0) null else fields)
    }
}
