package app.auth

import app.insurance.data.CredentialsPreferences

/**
 * The API client's session headers: the User-Agent and session token of [UserAgentInterceptor],
 * as a type of its own so the API client and the other clients each resolve their own.
 */
class SessionHeaderInterceptor(
    userAgent: String,
    credentialsPreferences: CredentialsPreferences
) : UserAgentInterceptor(userAgent, credentialsPreferences)
