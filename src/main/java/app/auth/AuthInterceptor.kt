package app.auth

import android.content.Context
import app.config.EnvironmentConfig
import app.insurance.data.CredentialsPreferences
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the stored session token on requests to the app's own server as a bearer Authorization
 * header; requests to other hosts, and all requests while no session is stored, go out unchanged.
 */
class AuthInterceptor(
    context: Context,
    private val credentialsPreferences: CredentialsPreferences,
    private val remoteConfig: EnvironmentConfig
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val serverHost = remoteConfig.baseUrl?.toHttpUrlOrNull()?.host
        val session = credentialsPreferences.sessionKey
        if (session.isEmpty() || request.url.host != serverHost) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder().header("Authorization", "Bearer $session").build()
        )
    }
}
