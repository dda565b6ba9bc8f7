/*
 * When mocking is enabled, a request whose MOCK header reads true has the session user id in its
 * encoded path swapped for "test" before it is sent. When mocking is disabled, the MOCK header is
 * stripped so it never reaches the server. Either way the request is rebuilt through the New Relic
 * OkHttp3 builder.
 */
package app.login.network

import app.session.UserSession
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

@Instrumented
class MockPathInterceptor(
    val mockConfig: UserSession,
    val mockEnabled: Boolean
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request = chain.request().newBuilder()

        val headerNameArray =
            original.headers.names()
        // A mutable copy of the encoded path, so the user id can be replaced in place.
        val originalEncodedPathSegments = StringBuilder(original.url.encodedPath)

        if (mockEnabled) {
            // Only the first MOCK value counts; toBoolean is true just for "true" in any letter
            // case.
            val mock: Boolean = headerNameArray.contains("MOCK") && original.headers.values("MOCK").first().toBoolean()
            // Mocked requests use the "test" user in place of the real user id
            if (mock && originalEncodedPathSegments.contains(mockConfig.getUserId())) {
                // Example: path /users/42/profile with user id 42 gives index 7 and becomes
                // /users/test/profile; only the first match is replaced.
                val index = originalEncodedPathSegments.indexOf(mockConfig.getUserId())
                originalEncodedPathSegments.replace(index, index + mockConfig.getUserId().length, "test")
            }
            // The URL is rebuilt even when nothing was replaced, which leaves it unchanged.
            val mockUrl = original.url.newBuilder()
                    .encodedPath(originalEncodedPathSegments.toString()).build()
            request.url(mockUrl)
        } else {
            // Enabled mode keeps the MOCK header on the request; only this branch removes it.
            request.removeHeader("MOCK")
        }
        return chain.proceed(OkHttp3Instrumentation.build(request))
    }
}
