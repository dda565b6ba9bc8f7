package insurance2

import app.insurance.CancelInsuranceResponse
import app.insurance.CancelOrderDetailsResponse
import app.insurance.InsuranceHomeResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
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
}
