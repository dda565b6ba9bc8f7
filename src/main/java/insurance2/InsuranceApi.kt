package insurance2

import app.insurance.CancelInsuranceResponse
import app.insurance.CancelOrderDetailsResponse
import app.insurance.InsuranceHomeResponse
import py.x_2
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
  fun getInsuranceHome(): x_2<InsuranceHomeResponse>

  @Headers("VLI-Version: v1", "VLI-Localize: true")
  @PUT("insurance/cancel/")
  @ErrorHandling
  fun cancelInsurance(): x_2<CancelInsuranceResponse>

  @Headers("VLI-Version: v1", "VLI-Localize: true")
  @GET("insurance/cancel/")
  fun getCancellationInfo(): x_2<CancelOrderDetailsResponse>
}
