/*
 * Declares, as a Retrofit service interface, the HTTP endpoints of an event booking flow: ticket
 * types, seat offers and the seat map, user details, event timings, promo code checks, and
 * creating, confirming, cancelling and releasing orders. Retrofit generates the implementation at
 * runtime, and each method returns an RxJava Single, Observable or Completable that issues its
 * request only when subscribed. Only releaseSeats exposes the raw Response, so its caller receives
 * non-2xx replies as values rather than as errors.
 */
package api.ticket

import app.eventbooking.ConfirmEventOrderResponse
import app.eventbooking.EventBookOrderRequest
import app.eventbooking.EventBookOrderResponse
import app.eventbooking.EventTimings
import app.eventbooking.PromoCodeRequest
import app.eventbooking.PromoCodeResponse
import app.eventbooking.EventSeatMap as SeatMapOverview
import app.eventbooking.SeatOffer
import app.eventbooking.ReleaseSeatsRequest as TagFilterListener
import app.eventbooking.TicketType
import app.eventbooking.UserDetails
import okhttp3.ResponseBody
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TicketApi {
    /**
     * Every endpoint repeats these same two custom headers. A null priceCatId is left out of the
     * query string rather than sent as an empty value.
     */
    @Headers("VLI-Localize: false", "VLI-Prefix: /api/v3/discover/soltavia")
    @GET("products/{product_id}/tickettype")
    fun getTicketTypes(
            @Path("product_id") productId: String,
            @Query("priceCatId") priceCatId: String?): Single<List<TicketType?>?>

    /**
     * All five query values are required here, and quantity is sent as its decimal text, so 2
     * becomes quantity=2.
     */
    @Headers("VLI-Localize: false", "VLI-Prefix: /api/v3/discover/soltavia")
    @GET("products/{product_id}/seats/_offer")
    fun getSeatOffer(
            @Path("product_id") productId: String,
            @Query("priceCatId") priceCatId: String,
            @Query("seatSectionId") seatSectionId: String,
            @Query("mode") mode: String,
            @Query("quantity") quantity: Int): Single<SeatOffer?>?

    @Headers("VLI-Localize: false", "VLI-Prefix: /api/v3/discover/soltavia")
    @GET("products/{product_id}/seatmap/overview")
    fun getSeatMapOverview(
            @Path("product_id") productId: String): Single<SeatMapOverview?>?

    @Headers("VLI-Localize: false", "VLI-Prefix: /api/v3/discover/soltavia")
    @GET("user/_details")
    fun getUserDetails(): Single<UserDetails?>?

    @Headers("VLI-Localize: false", "VLI-Prefix: /api/v3/discover/soltavia")
    @GET("event/{event_id}/timings")
    fun getEventTimings(
            @Path("event_id") eventId: String): Single<EventTimings?>?

    @Headers("VLI-Localize: false", "VLI-Prefix: /api/v3/discover/soltavia")
    @POST("promocode/{promoCode}/validate")
    fun validatePromoCode(
            @Path("promoCode") promoCode: String?,
            @Body promoCodeRequest: PromoCodeRequest?)
    : Observable<PromoCodeResponse?>?


    @Headers("VLI-Localize: false", "VLI-Prefix: /api/v3/discover/soltavia")
    @POST("orders")
    fun createOrder(
            @Body eventBookOrderRequest: EventBookOrderRequest?
    ): Single<EventBookOrderResponse?>?

    @Headers("VLI-Localize: false", "VLI-Prefix: /api/v3/discover/soltavia")
    @POST("products/{product_id}/seats/_release")
    fun releaseSeats(@Path("product_id") productId: String,
                     @Body body: TagFilterListener?): Single<Response<ResponseBody>?>?

    @Headers("VLI-Localize: false", "VLI-Prefix: /api/v3/discover/soltavia")
    @POST("orders/{order_id}/_confirm")
    fun confirmOrder(
            @Path("order_id") orderId: String): Single<ConfirmEventOrderResponse?>

    /**
     * With a Completable the response body is discarded: completion means a 2xx status, and any
     * other status arrives as an error.
     */
    @Headers("VLI-Localize: false", "VLI-Prefix: /api/v3/discover/soltavia")
    @POST("orders/{orderId}/promocode/unclaim")
    fun unclaimPromoCode(@Path("orderId") orderId: String): Completable?

    /** Cancels an order whose payment was abandoned, giving back its held seats. */
    @Headers("VLI-Localize: false", "VLI-Prefix: /api/v3/discover/soltavia")
    @POST("orders/{order_id}/_cancel")
    fun cancelOrder(@Path("order_id") orderId: String): Completable
}
