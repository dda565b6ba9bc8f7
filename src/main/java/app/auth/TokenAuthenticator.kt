package app.auth

import android.content.Context
import app.insurance.data.CredentialsPreferences
import app.login.network.LoginApi
import logging.AppLog
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 by fetching a fresh session token once and retrying the request signed by
 * [builder]. It gives up (the 401 reaches the caller) when the request was already retried, when
 * the token fetch itself is answered with a 401, or when the fetch fails.
 */
open class TokenAuthenticator(
    context: Context,
    private val credentialsPreferences: CredentialsPreferences,
    private val loginApi: Lazy<LoginApi>,
    private val builder: UserAgentInterceptor
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.priorResponse != null || refreshing.get() == true) {
            return null
        }
        synchronized(lock) {
            val sent = response.request.header("Authorization")
            val current = credentialsPreferences.sessionKey
            // Another call refreshed the token while this one waited: retry with that token.
            if (current.isNotEmpty() && sent != "Bearer $current") {
                return builder.sign(response.request.newBuilder()).build()
            }
            refreshing.set(true)
            try {
                val token = loginApi.value.getToken().blockingFirst()
                credentialsPreferences.setLanguage(token.token.toString())
            } catch (e: Exception) {
                AppLog.tag("TokenAuthenticator").logException(e)
                return null
            } finally {
                refreshing.set(false)
            }
        }
        return builder.sign(response.request.newBuilder()).build()
    }

    companion object {
        private val lock = Any()

        /** Set while this thread fetches a token, so a 401 on that fetch is not refreshed again. */
        private val refreshing = ThreadLocal<Boolean>()
    }
}
