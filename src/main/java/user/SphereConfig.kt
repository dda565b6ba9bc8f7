package user

import app.session.UserSession

/** The customer profile ids quest click-stream events carry, and the session state the Sphere dashboard checks. */
class SphereConfig(private val userSession: UserSession) {

    val userId: String get() = userSession.getUserId()

    /** The last deep link the dashboard was opened with, kept until it is handled. */
    var deepLink: String? = null
        private set

    fun customerId(): String = userSession.getUserId()

    /** The current session's access token; empty when no login has stored one yet. */
    fun getSessionToken(): String = userSession.getAccessToken()

    fun storeDeepLink(url: String) {
        deepLink = url
    }
}
