package app.sphere

import com.alsabex.selfcare.v2.sphere.service.model.SphereOrder
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * The card order's status, polled by the order screen until the order leaves its pending state.
 */
interface SphereOrderApi {

    @GET("shop/orders/{orderId}/status")
    @Headers("VLI-Version: v4")
    fun getOrder(@Path("orderId") orderId: String): Single<SphereOrder>

    /** The card order of the Sphere account [accountNumber] (all of the user's orders when null). */
    @GET("shop/orders")
    @Headers("VLI-Version: v4")
    fun fetchOrder(@retrofit2.http.Query("account_number") accountNumber: String?): io.reactivex.Observable<SphereOrder>
}
