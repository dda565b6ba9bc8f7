package app.urls

import android.content.Context
import app.auth.TokenAuthenticator
import app.auth.UserAgentInterceptor
import app.insurance.data.CredentialsPreferences
import app.login.network.LoginApi

/**
 * The [TokenAuthenticator] of the caching and legacy clients: it signs the retried request with
 * their [UserAgentInterceptor].
 */
class TokenRefreshAuthenticator(
    context: Context,
    credentialsPreferences: CredentialsPreferences,
    loginApi: Lazy<LoginApi>,
    userAgentInterceptor: UserAgentInterceptor
) : TokenAuthenticator(context, credentialsPreferences, loginApi, userAgentInterceptor)
