package app.insurance.data

/**
 * Getters may return null. The setters accept only non-null tokens.
 */
interface SessionStore {
    fun getAccessToken(): String?

    fun getRefreshToken(): String?

    fun setAccessToken(accessToken: String)

    fun setRefreshToken(refreshToken: String)
}
