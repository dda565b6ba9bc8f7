package app.urls

import logging.AppLog
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs every unsuccessful answer that reaches the app (after the authenticator has had its try),
 * with its status and request, and hands the response on unchanged.
 */
class ResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (!response.isSuccessful) {
            AppLog.tag("ResponseInterceptor").warn("%d for %s %s", response.code, request.method, request.url)
        }
        return response
    }
}
