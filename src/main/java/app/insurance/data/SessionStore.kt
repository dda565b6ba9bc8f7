package app.insurance.data

/**
 * Getters may return null. The setters accept only non-null tokens.
 */
interface SessionStore {
    fun getAccessToken(): String?

    fun getRefreshToken(): String?

    fun setAccessToken(accessToken: String)

    fun setRefreshToken(refreshToken: String)

    /** The Sphere account's payment icon (an image address); empty when none is stored. */
    val accountIcon: String

    /** The Sphere account number; empty before an order confirmed it. */
    val accountNumber: String
}
