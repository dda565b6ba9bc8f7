package app.sphere.api

import app.order.OrderResponse
import app.raas.ClaimPromotionResponse
import app.raas.OptInBannerResponse
import app.shop.BuyEntertainerRequest
import app.shop.models.BuyEntertainerResponse
import app.shop.models.EntertainerPaymentResponse
import app.shop.models.EntertainerResponse
import app.shop.models.ImsResponse
import app.shop.models.ShopCategory
import offermodels.OfferLinks
import offermodels.OfferProducts
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import v4.ErrorHandling

/**
 * API definitions for shop.
 *
 */
interface ShopApi {

    /**
     * Gets catalog subcategories for shop.
     */

    @ErrorHandling
    @GET("v1/sg/en/mobile/shop/catalogs/subcategories?category_code=offers")
    fun getCatalogSubcategories(): Observable<List<ShopCategory>>

    /**
     * Gets product information from catalog.
     */
    @Headers("VLI-Version: v1", "VLI-Localize: true")
    @GET("shop/catalogs/products/{code}")
    fun getProduct(@Path("code") code: String): Observable<EntertainerResponse?>

    /**
     * Creates an order.
     */
    @ErrorHandling
    @Headers("VLI-Version: v1", "VLI-Localize: true")
    @POST("shop/orders")
    fun placeOrder(@Body buyEntertainerRequest: BuyEntertainerRequest): Observable<BuyEntertainerResponse>

    /**
     * Creates a new order for purchase.
     */
    @ErrorHandling
    @Headers("VLI-Version: v2", "VLI-Localize: true")
    @POST("shop/orders")
    fun createOrder(@Body buyEntertainerRequest: BuyEntertainerRequest): Observable<OrderResponse.Data>

    /**
     * Creates an order with billing.
     */
    @Headers("VLI-Version: v1", "VLI-Localize: true")
    @POST("shop/order_with_billing")
    fun createOrderWithBilling(@Body buyEntertainerRequest: BuyEntertainerRequest): Observable<BuyEntertainerResponse>

    /**
     * Polls the payment status of an order.
     *
     * @param orderReference The order reference.
     * @return an [EntertainerPaymentResponse] of the payment status.
     */
    @ErrorHandling
    @GET("shop/orders/{order_ref}/payment_status")
    @Headers("VLI-Version: v1", "VLI-Localize: true")
    fun getPaymentStatus(@Path("order_ref") orderReference: String): Observable<EntertainerPaymentResponse>

    /**
     * Gets the mobile product variant by its code
     */
    @ErrorHandling
    @GET("mobile/product_variants/{code}")
    @Headers("VLI-Version: v1")
    fun getMobileProductVariant(@Path("code") code: String): Observable<ImsResponse>

    /**
     * Gets the opt-in banner.
     */
    @ErrorHandling
    @GET("raas/components/banner/opt-in")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun getOptInBanner(): Single<OptInBannerResponse>

    /**
     * @param promotionId id to claim
     */
    @ErrorHandling
    @POST("raas/actions/claim/system_wide_promotion/{promotion_id}")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun claimPromotion(@Path("promotion_id") promotionId: String): Single<ClaimPromotionResponse>

    /**
     * Gets the links of the offers screen.
     */
    @ErrorHandling
    @GET("shop/offers/links")
    @Headers("VLI-Version: v1", "VLI-Localize: true")
    fun getOfferLinks(): Single<OfferLinks>

    /**
     * Gets the offer products.
     */
    @ErrorHandling
    @GET("shop/offers/products")
    @Headers("VLI-Version: v1", "VLI-Localize: true")
    fun getOffersProduct(): Observable<List<OfferProducts>>

    /**
     * Searches the offers for [searchQuery].
     */
    @ErrorHandling
    @GET("shop/offers/search")
    @Headers("VLI-Version: v1", "VLI-Localize: true")
    fun searchOffers(@Query("query") searchQuery: String?): Single<ShopCategory>
}
