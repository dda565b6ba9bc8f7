package app.urls

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.util.concurrent.ConcurrentHashMap

/**
 * Makes GET requests conditional: the ETag and body of each URL's last 200 are kept in memory, the
 * next request for it carries If-None-Match, and a 304 answer is served as a 200 with the kept body.
 */
class ConditionalInterceptor : Interceptor {

    private class Stored(val etag: String, val body: ByteArray, val contentType: MediaType?)

    private val stored = ConcurrentHashMap<String, Stored>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.method != "GET") {
            return chain.proceed(request)
        }
        val key = request.url.toString()
        val known = stored[key]
        val sent = if (known == null) request
        else request.newBuilder().header("If-None-Match", known.etag).build()
        val response = chain.proceed(sent)
        if (response.code == 304 && known != null) {
            response.close()
            return response.newBuilder()
                .code(200)
                .message("OK")
                .body(known.body.toResponseBody(known.contentType))
                .build()
        }
        val etag = response.header("ETag")
        if (response.code == 200 && etag != null) {
            val body = response.body ?: return response
            val contentType = body.contentType()
            val bytes = body.bytes()
            stored[key] = Stored(etag, bytes, contentType)
            return response.newBuilder().body(bytes.toResponseBody(contentType)).build()
        }
        return response
    }
}
