package app.api2

import com.google.gson.JsonObject
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The dashboard request: the body names the sections wanted, the answer is the raw dashboard
 * JSON that the caller parses itself.
 */
interface DashboardGraphApi {

    @POST("dashboard/graph")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun getDashboard(@Header("App-Version") appVersion: String, @Body request: JsonObject): Single<Response<ResponseBody>>
}
