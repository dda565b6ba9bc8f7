package insurance2

import app.insurance.CancelInsuranceResponse
import app.insurance.CancelOrderDetailsResponse
import app.insurance.InsuranceHomeResponse
import insurance3.InsuranceProductModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path
import v4.ErrorHandling

/**
 * All three endpoints send the same VLI-Version and VLI-Localize headers; only the cancel PUT is
 * marked with ErrorHandling.
 */
interface InsuranceApi {

  @Headers("VLI-Version: v1", "VLI-Localize: true")
  @GET("insurance/home")
  fun getInsuranceHome(): Single<InsuranceHomeResponse>

  @Headers("VLI-Version: v1", "VLI-Localize: true")
  @PUT("insurance/cancel/")
  @ErrorHandling
  fun cancelInsurance(): Single<CancelInsuranceResponse>

  @Headers("VLI-Version: v1", "VLI-Localize: true")
  @GET("insurance/cancel/")
  fun getCancellationInfo(): Single<CancelOrderDetailsResponse>

  /** Insurable device products offered on the device-info step of the insurance wizard. */
  @Headers("VLI-Version: v1", "VLI-Localize: true")
  @GET("insurance/products")
  fun getDeviceProducts(): Single<InsuranceProductModel>

  /** One insurance product, for the product screen. */
  @Headers("VLI-Version: v1", "VLI-Localize: true")
  @GET("insurance/products/{id}")
  fun fetchProduct(@Path("id") id: String): Single<insurance.InsuranceProductResponse>

  /** The policies the account holds, for the profile's insurance row. */
  @Headers("VLI-Version: v1", "VLI-Localize: true")
  @GET("insurance/policies")
  fun getPolicies(): Single<insurance3.InsuranceDetails>

  /** The coverage plans and benefits of the insured device, for the coverage info screen. */
  @Headers("VLI-Version: v1", "VLI-Localize: true")
  @GET("insurance/coverage")
  fun getCoverage(): Single<insurance.CoverageResponse>

  /** Buys an insurance plan with the account's payment method. */
  @Headers("VLI-Version: v1", "VLI-Localize: true")
  @POST("insurance/purchase/")
  fun purchaseInsurance(@Body request: app.insurance.InsurancePurchaseRequest): Single<okhttp3.ResponseBody>

  /** A one-time token for the payment gateway, fetched before an insurance order is paid. */
  @Headers("VLI-Version: v1", "VLI-Localize: true")
  @GET("insurance/payment/token")
  fun fetchSecureToken(): Single<app.insurance.SecureToken>

  /** Records that the user declined restarting the insurance subscription. */
  @Headers("VLI-Version: v1", "VLI-Localize: true")
  @PUT("insurance/restart/decline/")
  fun declineRestart(): Single<okhttp3.ResponseBody>

  /** Pays for the insurance product with the policy holder's details and signed IMEI image. */
  @Headers("VLI-Version: v1", "VLI-Localize: true")
  @POST("insurance/products/{id}/payment")
  fun executeInsurancePayment(@Path("id") id: String, @Body request: insurance.PolicyRequest): Single<insurance.InsuranceResult>
}
