/*
 * Stamps each outgoing OkHttp request with a fresh random X-REQUEST-ID and, while the backend A/B
 * test flag is on, with an X-AB-CONTEXT header. The request is then rebuilt through the New Relic
 * OkHttp3 builder and passed down the chain.
 */
package app.login.network

import android.text.TextUtils
import app.flags.BackendAbTestFlags
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.io.IOException
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

@Instrumented
class HeaderInterceptor(
    val abTestManager: BackendAbTestFlags
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
        builder.addHeader("X-REQUEST-ID", UUID.randomUUID().toString())
        if (abTestManager.isBackendAbTestEnabled()) {
            // Missing test or metadata falls back to "", so the header is skipped.
            var abs = abTestManager.getBackendAbTest()?.metadata?.abs
                ?: ""
            if (!TextUtils.isEmpty(abs)) {
                builder.addHeader("X-AB-CONTEXT", abs)
            }
        }
        val request = OkHttp3Instrumentation.build(builder)
        return chain.proceed(request)
    }
}
