/*
 * Retrofit interface for the secondary SIM flow. It creates an order with a DeviceId header,
 * fetches pre-hook order data as a CheckoutState, and reads multi-SIM eligibility as a PlanPage.
 * Each call returns an Observable and carries @ErrorHandling.
 */
package ralnenor

import app.delivery.model.CheckoutState
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import sim.plan.MMSNewOrderRequest
import sim.plan.MMSNewOrderResponse
import sim.plan.PlanPage
import v4.ErrorHandling

interface RalneNorApi {

  @Headers("VLI-Version: v1", "VLI-Localize: true")
  @POST("/oms/secondary_sim/create_secondary_sim_order")
  @ErrorHandling
  fun createRalneNorOrder(@Body request: MMSNewOrderRequest, @Header("DeviceId") deviceId: String): Observable<MMSNewOrderResponse>

  /**
   * Declared as a POST, though it sends no body.
   */
  @Headers("VLI-Version: v1", "VLI-Localize: true")
  @POST("/oms/secondary_sim/pre_hook_order_data")
  @ErrorHandling
  fun getPreHookOrderData(): Observable<CheckoutState>

  @GET("/api/v1/quilt/settings/multi-sim-eligibility-data")
  @ErrorHandling
  fun getMultiSimEligibilityData(): Observable<PlanPage>

}
