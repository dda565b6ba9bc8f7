package app.network

import android.content.Context

import okhttp3.Interceptor
import okhttp3.Response

// Forwards every request unchanged and returns the response as received.
class PassthroughInterceptor(
    context: Context,
    logger: Any?,
    sha1Factory: Any?,
    appFlavor: Any?,
    pkiServerPublicKey: Any?,
    flags: Int
) : Interceptor {

    /**
     * Exactly one proceed call with the original request, so headers, body and status reach the
     * caller unaltered.
     */
    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest = chain.request()

        // Pass the request to the next interceptor or to the server
        val response = chain.proceed(originalRequest)

        return response
    }
}
