package app.support.config

/**
 * The signed-in user's details sent to Zendesk as the anonymous identity.
 */
interface IdentityConfig {
    val email: String?
    fun getName(): String?
}
