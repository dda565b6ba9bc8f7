package app.auth

import android.content.Context
import app.insurance.data.CredentialsPreferences
import app.login.network.LoginApi
import logging.AppLog
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import events.InternalEventController
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException

/**
 * Answers a 401 by fetching a fresh session token once and retrying the request signed by
 * [builder]. It gives up (the 401 reaches the caller) when the request was already retried, when
 * no session is stored, or when the fetch fails; when the server refuses to renew the session
 * (401 or 403: it ended the session), the session is over, and the screens that listen for that
 * (the dashboard's deactivation listener) log out to the intro.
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
            // Signed out meanwhile (a refused renewal ends the session): nothing to renew.
            if (current.isEmpty()) {
                return null
            }
            // Another call refreshed the token while this one waited: retry with that token.
            if (sent != "Bearer $current") {
                return builder.sign(response.request.newBuilder()).build()
            }
            refreshing.set(true)
            try {
                val token = loginApi.value.getToken().blockingFirst()
                credentialsPreferences.setLanguage(token.token.toString())
            } catch (e: Exception) {
                AppLog.tag("TokenAuthenticator").logException(e)
                if (e is HttpException && (e.code() == 401 || e.code() == 403)) {
                    KoinJavaComponent.get(InternalEventController::class.java).deactivationManager.notifyDeactivationSuccess()
                }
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
