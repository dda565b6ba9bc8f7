/*
 * Adds an X-Deviceid header to every outgoing request, asking DeviceIdProvider for the id each
 * time, then sends it on.
 */
package app.network2

import app.session.DeviceIdProvider
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Interceptor
import okhttp3.Response

class DeviceIdInterceptor(
    private val deviceIds: DeviceIdProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, and the request is built through New Relic's
        // OkHttp3 instrumentation.
        val request = OkHttp3Instrumentation.build(
            chain.request().newBuilder()
                .addHeader(HEADER_DEVICEID, deviceIds.getDeviceId())
        )
        return chain.proceed(request)
    }

    companion object {
        private const val HEADER_DEVICEID = "X-Deviceid";
    }
}
