package app.authenticator

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * The redirect client's authenticator: it has no token to renew, so a 401 goes back to the caller
 * as it came.
 */
class SimpleAuthenticator : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? = null
}
