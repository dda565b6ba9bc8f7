/*
 * Retrofit interface that POSTs instrumentation data as a batch to the beacon ingest endpoint.
 */
package app.network.beacon

import app.analytics.InstrumentationData
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface BeaconApi {
    /**
     * The body may be null, and the returned Call is nullable too.
     */
    @POST("beaconws/rest/beaconsvc/batchlogingestor")
    fun uploadBeacon(@Body instrumentationAPIBody: InstrumentationData?): Call<ResponseBody?>?
}
