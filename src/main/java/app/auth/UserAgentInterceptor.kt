package app.auth

import app.insurance.data.CredentialsPreferences
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Signs each request with the app's User-Agent and, while a session is stored, the session token
 * as a bearer Authorization header. The authenticators sign their retried requests through [sign].
 */
open class UserAgentInterceptor(
    private val userAgent: String,
    private val credentialsPreferences: CredentialsPreferences
) : Interceptor {

    /** Sets the User-Agent and the current session token on [builder]. */
    fun sign(builder: Request.Builder): Request.Builder {
        builder.header("User-Agent", userAgent)
        val session = credentialsPreferences.sessionKey
        if (session.isNotEmpty()) {
            builder.header("Authorization", "Bearer $session")
        }
        return builder
    }

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(sign(chain.request().newBuilder()).build())
}
