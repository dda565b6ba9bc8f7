package data

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import telemetry.payload.InstrumentationPayload

/**
 * Uploads clickstream events (the quest taps of the badges screen) for one market.
 */
interface ClickstreamApi {

    @POST("clickstream/{market}/events")
    fun log(@Path("market") market: String, @Body payload: InstrumentationPayload): Single<Response<ResponseBody>>
}
