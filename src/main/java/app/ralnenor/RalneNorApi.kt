/*
 * Retrofit declarations for the secondary-SIM flows: schema create and update, quilt pages for
 * label cards and details, pre-order data and order creation. Each call returns an RxJava
 * Observable, and each one's @Headers fix its VLI values.
 */
package app.ralnenor

import app.delivery.model.CheckoutState
import app.delivery.model.OrderRequest
import app.delivery.model.RalneNorNameData
import app.widget.LabelCardResponse
import com.alsabex.selfcare.v2.ralnenor.services.model.RalneNorDetails
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import v4.ErrorHandling

interface RalneNorApi {
    /**
     * The Content-Type header is declared as text/plain, while the body still goes through
     * whatever converter the Retrofit instance has.
     */
    @Headers("VLI-Version: v4", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service", "Content-Type: text/plain")
    @POST("users/extend-schema/SECONDARY_SIM/{sin}")
    fun extendRalneNorSchema(
        @Path("sin") sin: String,
        @Body body: RalneNorNameData
    ): Observable<RalneNorNameData>

    /**
     * The sin travels in the x-sin header rather than in the path.
     */
    @Headers("VLI-Version: v1", "VLI-Prefix: /api")
    @GET("quilt/page/multi-sim-label-card")
    fun getMultiSimLabelCard(
        @Header("x-sin") sin: String
    ): Observable<LabelCardResponse>

    @Headers("VLI-Version: v1", "VLI-Prefix: /api")
    @GET("quilt/page/secondary-sim-details-v2")
    fun getRalneNorDetails(): Observable<LabelCardResponse>

    @Headers("VLI-Version: v1", "VLI-Prefix: /api")
    @GET("quilt/page/secondary-sim-label-card")
    fun getRalneNorLabelCard(): Observable<LabelCardResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL, unlike the relative path in extendRalneNorSchema.
     */
    @Headers("VLI-Version: v3", "VLI-Localize: true", "VLI-Prefix: /api/v3/user-service")
    @PUT("/users/{userId}/extend-schema/SECONDARY_SIM/{id}")
    fun updateRalneNorSchema(
        @Path("userId") userId: String,
        @Path("id") id: String,
        @Body body: RalneNorNameData
    ): Observable<RalneNorNameData>

    /**
     * The parameter named userId is sent as the service_instance_number query value.
     */
    @Headers("VLI-Version: v1", "VLI-Localize: true")
    @ErrorHandling
    @GET("/oms/secondary_sim/pre_hook_order_data")
    fun getPreHookOrderData(
        @Query("service_instance_number") userId: String
    ): Observable<CheckoutState>

    /**
     * The device id goes in a DeviceId header alongside the JSON order body.
     */
    @Headers("VLI-Version: v1", "VLI-Localize: true")
    @ErrorHandling
    @POST("/oms/secondary_sim/create_secondary_sim_order")
    fun createRalneNorOrder(
        @Body request: OrderRequest,
        @Header("DeviceId") deviceId: String
    ): Observable<RalneNorDetails>
}
