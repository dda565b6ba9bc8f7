package app.urls

import app.config.EnvironmentConfig
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.java.KoinJavaComponent

/**
 * For the legacy client, whose URLs are built with a fixed scheme and port: sends each request to
 * the scheme, host and port of the configured server, keeping its path and query.
 */
class RedirectInterceptor : Interceptor {

    private val config: EnvironmentConfig by lazy { KoinJavaComponent.get(EnvironmentConfig::class.java) }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val server = config.baseUrl?.toHttpUrlOrNull() ?: return chain.proceed(request)
        val url = request.url.newBuilder()
            .scheme(server.scheme)
            .host(server.host)
            .port(server.port)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
