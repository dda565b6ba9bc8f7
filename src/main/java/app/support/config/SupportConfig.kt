package app.support.config

/**
 * The Zendesk Support account the help centre signs in to.
 */
interface SupportConfig {
    val zendeskUrl: String
    val applicationId: String
    val oauthClientId: String
}
