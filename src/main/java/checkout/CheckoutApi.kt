/*
 * Declares the Retrofit checkout endpoints, each returning an Observable. It covers product
 * variant lookup, family usage details, eligibility, order creation and secondary SIM pre-hook
 * data. The three order-service calls send the VLI-Version and VLI-Localize headers and carry
 * @ErrorHandling.
 */
package checkout

import app.delivery.model.CheckoutState
import app.product.EligibilityCheckRequest
import app.product.EligibilityDataResponse
import app.product.ExistingChildNumberRequest
import app.product.ExistingChildResponse
import app.product.NewOrderRequest
import app.product.NewOrderResponse
import app.product.ProductDetailsResponse
import app.product.ServiceInstanceNumber
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import v4.ErrorHandling

interface CheckoutApi {

    /**
     * Both arguments use the query name sku, so the request sends sku twice, parent value first,
     * then child.
     */
    @GET("v1/api/product_variants")
    fun getProductVariants(
        @Query("sku") skuParent: String,
        @Query("sku") skuChild: String
    ): Observable<ProductDetailsResponse>

    @POST("api/1/bss/customer/loadcurrentfamilyusage/details")
    fun loadFamilyUsageDetails(@Body request: ExistingChildNumberRequest)
            : Observable<ExistingChildResponse>

    @Headers("VLI-Version: v1", "VLI-Localize: true")
    @POST("oms/orders/check_eligibility")
    @ErrorHandling
    fun checkEligibility(@Body request: EligibilityCheckRequest): Observable<EligibilityDataResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL, unlike the relative paths above.
     */
    @Headers("VLI-Version: v1", "VLI-Localize: true")
    @POST("/oms/orders/create_order")
    @ErrorHandling
    fun createOrder(@Body request: NewOrderRequest): Observable<NewOrderResponse>

    @Headers("VLI-Version: v1", "VLI-Localize: true")
    @POST("/oms/secondary_sim/pre_hook_order_data")
    @ErrorHandling
    fun preHookOrderData(@Body requestFamilyPlan: ServiceInstanceNumber): Observable<CheckoutState>
}
